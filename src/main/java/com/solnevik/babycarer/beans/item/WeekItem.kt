package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar

open class WeekItem(
    val type: Int,
    var beginCal: Calendar,
    var endCal: Calendar,
    var data: WeekFeedResult.DataItem? = null
) {
    /**
     * Captured once when the item is built, so a long-lived item keeps the day it was created as
     * "today".
     */
    private val todayCal = CalendarHelper.startOfToday()

    /**
     * Counts days by day-of-month. If begin is the 10th and today is the 12th of the same week,
     * this gives 3; for a past week, 10th to 16th gives 7.
     */
    fun getWeekTotalNum(): Int {
        return if (CalendarHelper.isSameWeek(beginCal, todayCal)) {
            todayCal[Calendar.DAY_OF_MONTH] - beginCal[Calendar.DAY_OF_MONTH] + 1
        } else {
            endCal[Calendar.DAY_OF_MONTH] - beginCal[Calendar.DAY_OF_MONTH] + 1
        }
    }
}
