/*
 * Handles a chart detail request by first posting a HiddenValueTextEvent on the default EventBus,
 * then asking the binding's chart to show the detail for the given rect and data.
 */
package com.solnevik.babycarer.binders.data

import android.graphics.RectF
import com.solnevik.babycarer.beans.event.HiddenValueTextEvent
import com.solnevik.babycarer.beans.resp.WeekStatResult
import org.greenrobot.eventbus.EventBus
import unnamed.ItemWeekDataPwBinding

class WeekDataPWItemDetailAction(
    private val binding: ItemWeekDataPwBinding,
) : Function2<RectF, WeekStatResult.DetailData, Unit> {
    override fun invoke(rect: RectF, detailData: WeekStatResult.DetailData) {
        EventBus.getDefault().post(HiddenValueTextEvent())
        binding.chart.showDetail(rect, detailData)
    }
}
