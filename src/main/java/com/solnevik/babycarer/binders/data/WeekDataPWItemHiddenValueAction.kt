/*
 * A stateless shared click action that posts a HiddenValueTextEvent on the default EventBus for
 * every click.
 */
package com.solnevik.babycarer.binders.data

import android.view.View
import com.solnevik.babycarer.beans.event.HiddenValueTextEvent
import org.greenrobot.eventbus.EventBus

object WeekDataPWItemHiddenValueAction : Function1<View, Unit> {
    override fun invoke(view: View) {
        EventBus.getDefault().post(HiddenValueTextEvent())
    }
}
