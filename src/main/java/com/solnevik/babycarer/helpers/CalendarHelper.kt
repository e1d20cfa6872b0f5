package com.solnevik.babycarer.helpers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the record screens. The formats are new instances on every read, since
 * SimpleDateFormat is not thread-safe and the callers use them from coroutines.
 */
object CalendarHelper {

    /**
     * A fixed locale keeps every pattern reading and writing the same text whatever the device
     * language.
     */
    private fun fmt(pattern: String) = SimpleDateFormat(pattern, Locale.CHINA)

    /** yyyy-MM-dd: the server's day keys and the birthday sent on check-in. */
    @get:JvmName("dateFormatValue")
    val dateFormat: SimpleDateFormat get() = fmt("yyyy-MM-dd")
    @get:JvmName("dateTimeFormatValue")
    val dateTimeFormat: SimpleDateFormat get() = fmt("yyyy-MM-dd HH:mm")
    @get:JvmName("dateTimeSecondsFormatValue")
    val dateTimeSecondsFormat: SimpleDateFormat get() = fmt("yyyy-MM-dd HH:mm:ss")
    @get:JvmName("singleMonthDateTimeFormatValue")
    val singleMonthDateTimeFormat: SimpleDateFormat get() = fmt("M月d日 HH:mm")
    @get:JvmName("slashDateFormatValue")
    val slashDateFormat: SimpleDateFormat get() = fmt("MM/dd")
    /** The time picker's day wheel: with the year, so a day reads back as itself and stands once on it. */
    val slashYearDateFormat: SimpleDateFormat get() = fmt("yyyy/MM/dd")
    val timeFormat: SimpleDateFormat get() = fmt("HH:mm")
    val monthDayFormat: SimpleDateFormat get() = fmt("MM-dd")
    val chineseMonthFormat: SimpleDateFormat get() = fmt("yyyy年M月")
    @get:JvmName("chineseDateFormatValue")
    val chineseDateFormat: SimpleDateFormat get() = fmt("yyyy年M月d日")
    val chineseMonthDayTimeFormat: SimpleDateFormat get() = fmt("M月d日 HH:mm")
    val fullDateFormat: SimpleDateFormat get() = fmt("yyyy年M月d日")
    val dotDateFormat: SimpleDateFormat get() = fmt("yyyy.MM.dd")

    fun getDateFormat() = dateFormat
    fun getDateTimeFormat() = dateTimeFormat
    fun getDateTimeSecondsFormat() = dateTimeSecondsFormat
    fun getSingleMonthDateTimeFormat() = singleMonthDateTimeFormat
    fun getSlashDateFormat() = slashDateFormat
    fun getChineseDateFormat() = chineseDateFormat
    fun timeFormat() = timeFormat
    fun createFormat() = dateTimeSecondsFormat
    fun pattern() = "yyyy-MM-dd"
    fun timePattern() = "HH:mm"

    /** The date pickers hand back a Calendar?; no date gives empty text. */
    fun formatCalendar(calendar: Calendar?, format: SimpleDateFormat): String =
        calendar?.let { format.format(it.time) } ?: ""

    @JvmName("formatCalendarExt")
    fun Calendar.formatCalendar(format: SimpleDateFormat): String = format.format(time)

    /** yyyy-MM-dd, the form the day queries take. */
    fun formatCalendarDefault(calendar: Calendar): String = formatCalendar(calendar, dateFormat)

    fun formatDate(calendar: Calendar, format: SimpleDateFormat): String = formatCalendar(calendar, format)

    fun formatDate(calendar: Calendar, pattern: String): String = fmt(pattern).format(calendar.time)

    /**
     * Reformats a server date string into [format]; the server sends dates with or without the
     * time part, so the first [dateLength] characters of a value are kept when it can't be read whole.
     */
    fun formatDate(text: String?, format: SimpleDateFormat, dateLength: Int): String {
        if (text.isNullOrEmpty()) return ""
        // An unreadable value is cut to its first dateLength characters instead of failing. A
        // value shorter than that comes back whole.
        val date = parseLenient(text) ?: return text.take(dateLength)
        return format.format(date)
    }

    fun format(calendar: Calendar, pattern: String): String = formatDate(calendar, pattern)

    /**
     * A null time formats as epoch 0, not as empty text.
     */
    fun formatMillis(millis: Long?, format: SimpleDateFormat): String = format.format(Date(millis ?: 0L))

    fun formatTime(millis: Long?, format: SimpleDateFormat): String = formatMillis(millis, format)

    /** A server date-time string shown in [format]; an unreadable value is shown as it came. */
    fun formatString(text: String?, format: SimpleDateFormat): String {
        if (text.isNullOrEmpty()) return ""
        return parseLenient(text)?.let { format.format(it) } ?: text
    }

    fun parseCalendar(text: String?, format: SimpleDateFormat): Calendar = Calendar.getInstance().apply {
        // Null text is parsed as empty, so it throws ParseException like any unreadable value.
        time = format.parse(text ?: "") ?: throw ParseException(text, 0)
    }

    fun String.parse2Calendar(format: SimpleDateFormat): Calendar = parseCalendar(this, format)

    /** Birthday and record times come as yyyy-MM-dd with or without the time part. */
    fun parseCalendarDefault(text: String): Calendar = Calendar.getInstance().apply {
        time = parseLenient(text) ?: throw ParseException(text, 0)
    }

    /** [text] read with [from] and written with [to]; an unreadable value is returned as it came. */
    fun reformatDate(text: String?, to: SimpleDateFormat, from: SimpleDateFormat): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            // A value the from pattern cannot read comes back unchanged instead of throwing.
            from.parse(text)?.let { to.format(it) } ?: text
        } catch (e: ParseException) {
            text
        }
    }

    fun reformatDateWithStyle(text: String?, to: SimpleDateFormat, from: SimpleDateFormat): String =
        reformatDate(text, to, from)

    private fun parseLenient(text: String): Date? {
        // Longest pattern first, because parse ignores trailing text: trying "yyyy-MM-dd" first
        // would accept a full date-time and drop its time.
        for (p in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd")) {
            try {
                return fmt(p).parse(text)
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** Whether a yyyy-MM-dd[ HH:mm[:ss]] time is still ahead; an unreadable one is not. */
    fun isFuture(text: String?): Boolean =
        text?.let { parseLenient(it) }?.after(Date()) == true

    fun currentTime(): Calendar = Calendar.getInstance()

    fun currentCalendar(): Calendar = Calendar.getInstance()

    fun newCalendar(): Calendar = Calendar.getInstance()

    /** Now, with seconds and milliseconds cleared: records are kept to the minute. */
    fun currentMinute(): Calendar = Calendar.getInstance().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    fun startOfToday(): Calendar = startOfDay(Calendar.getInstance())

    private fun startOfDay(calendar: Calendar): Calendar = copyCalendar(calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * A clone, so changes to the result never reach the caller's calendar.
     */
    fun copyCalendar(calendar: Calendar): Calendar = calendar.clone() as Calendar

    fun copy(calendar: Calendar): Calendar = copyCalendar(calendar)

    /** 1 for Monday to 7 for Sunday: the week headers start on Monday. */
    fun getWeekdayIndex(calendar: Calendar): Int {
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar counts Sunday as 1 and Saturday as 7. So Monday maps to 1, Saturday to 6, and
        // Sunday to 7.
        return if (day == Calendar.SUNDAY) 7 else day - 1
    }

    /** Monday 00:00 of the week holding [calendar]. */
    fun startOfWeek(calendar: Calendar): Calendar = startOfDay(calendar).apply {
        // Wednesday has index 3, so it goes back 2 days to Monday. A Sunday goes back 6.
        add(Calendar.DAY_OF_YEAR, -(getWeekdayIndex(calendar) - 1))
    }

    /**
     * Each calendar's fields are read in its own time zone.
     */
    fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    @JvmName("isSameDayExt")
    fun Calendar.isSameDay(other: Calendar): Boolean = isSameDay(this, other)

    /**
     * Compares the Mondays, so a week spanning New Year still counts as one week.
     */
    fun isSameWeek(a: Calendar, b: Calendar): Boolean = isSameDay(startOfWeek(a), startOfWeek(b))

    /**
     * 0 to 1439; 13:05 gives 785.
     */
    fun Calendar.minutesOfDay(): Int = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)

    /** Age from a yyyy-MM-dd birthday: "N天" in the first month, "N个月N天" in the first year, then "N岁N个月". */
    fun formatAge(birthday: String?): String {
        val birth = birthday?.let { parseLenient(it) } ?: return ""
        val from = startOfDay(Calendar.getInstance().apply { time = birth })
        val today = startOfToday()
        // A birthday after today has no age.
        if (today.before(from)) return "未出生"
        var months = (today.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 +
                today.get(Calendar.MONTH) - from.get(Calendar.MONTH)
        // The month does not count until its day is reached. Born on the 20th with today the 5th
        // three months on, months drops from 3 to 2.
        if (today.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) months--
        val monthStart = copyCalendar(from).apply { add(Calendar.MONTH, months) }
        // Whole days since the last month boundary. Born on the 10th with today the 25th of the
        // next month gives 1 month 15 days.
        val days = ((today.timeInMillis - monthStart.timeInMillis) / 86_400_000L).toInt()
        return when {
            // On the birthday itself this reads "0天".
            months == 0 -> "${days}天"
            months < 12 -> if (days == 0) "${months}个月" else "${months}个月${days}天"
            // 24 months gives "2岁" and 14 months gives "1岁2个月". Leftover days are not shown from
            // the first year on.
            months % 12 == 0 -> "${months / 12}岁"
            else -> "${months / 12}岁${months % 12}个月"
        }
    }
}
