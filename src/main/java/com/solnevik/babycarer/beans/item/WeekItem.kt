package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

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
     * Counts calendar days, both ends included. If begin is the 10th and today is the 12th of the same week,
     * this gives 3; for a past week, 10th to 16th gives 7.
     */
    fun getWeekTotalNum(): Int {
        return if (CalendarHelper.isSameWeek(beginCal, todayCal)) {
            (dayIndex(todayCal) - dayIndex(beginCal) + 1).toInt()
        } else {
            (dayIndex(endCal) - dayIndex(beginCal) + 1).toInt()
        }
    }

    private fun dayIndex(cal: Calendar): Long {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.clear()
        utc.set(cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
        return TimeUnit.MILLISECONDS.toDays(utc.timeInMillis)
    }
}
