package com.solnevik.babycarer.views.dialog

import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar

/** The time texts of the record forms' top rows and time rows. */
object DateFormatter {

    fun now(): Long = System.currentTimeMillis()

    /** How long ago [millis] was, as 2小时5分钟前; "" for 0 or anything 24 hours or more ago. */
    fun formatLastTime(millis: Long): String {
        if (millis <= 0L) return ""
        val minutes = (now() - millis) / 60_000L
        if (minutes < 0 || minutes >= 24 * 60) return ""
        val h = minutes / 60
        val m = minutes % 60
        return when {
            h == 0L && m == 0L -> "刚刚"
            h == 0L -> "${m}分钟前"
            else -> "${h}小时${m}分钟前"
        }
    }

    fun format(millis: Long): String = formatLastTime(millis)

    /** HH:mm when [millis] falls on the day of [now], M月d日 HH:mm otherwise; "" for 0. */
    fun format(millis: Long, now: Long): String {
        if (millis <= 0L) return ""
        val time = Calendar.getInstance().apply { timeInMillis = millis }
        val today = Calendar.getInstance().apply { timeInMillis = now }
        val format = if (CalendarHelper.isSameDay(time, today)) CalendarHelper.timeFormat else CalendarHelper.singleMonthDateTimeFormat
        return CalendarHelper.formatCalendar(time, format)
    }
}
