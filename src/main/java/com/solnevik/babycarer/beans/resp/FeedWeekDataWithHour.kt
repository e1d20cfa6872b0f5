/*
 * Pairs a TodayData with the hour of day of its time.
 */
package com.solnevik.babycarer.beans.resp

import java.util.Calendar

data class FeedWeekDataWithHour(
    val base:TodayData,
    val todayHour:Int
)


fun TodayData.toWithHour(): FeedWeekDataWithHour {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this.time
    /**
     * HOUR_OF_DAY is 0 to 23 in the default time zone, so 13:30 gives 13.
     */
    val hours = calendar.get(Calendar.HOUR_OF_DAY)
    return FeedWeekDataWithHour(this,hours)
}
