/*
 * Forwards a click to the holder's onDetailClick callback, skipping it when null.
 */
package com.solnevik.babycarer.binders.data

import android.view.View

class WeekDataItemClickAction(
    private val holder: WeekDataItemHolder,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        holder.onDetailClick?.invoke()
    }
}
