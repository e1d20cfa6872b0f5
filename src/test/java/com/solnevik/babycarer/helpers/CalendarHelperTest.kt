/*
 * Tests CalendarHelper's week arithmetic and its parsing and formatting of server date strings,
 * with and without a time part.
 */
package com.solnevik.babycarer.helpers

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CalendarHelperTest {

    private fun day(text: String) = CalendarHelper.parseCalendar(text, CalendarHelper.dateTimeSecondsFormat)

    /** The statistics page asks for Monday to Sunday; a Sunday belongs to the week that began six days before. */
    @Test
    fun weekRunsMondayToSunday() {
        val sunday = day("2026-12-13 21:30:00")
        assertEquals(7, CalendarHelper.getWeekdayIndex(sunday))
        assertEquals("2026-12-07", CalendarHelper.formatCalendarDefault(CalendarHelper.startOfWeek(sunday)))
        assertEquals(1, CalendarHelper.getWeekdayIndex(day("2026-12-07 00:00:00")))
        // For a Monday, startOfWeek stays on the same day and drops the time of day to midnight.
        assertEquals(
            "2026-12-14 00:00:00",
            CalendarHelper.formatCalendar(CalendarHelper.startOfWeek(day("2026-12-14 08:00:00")), CalendarHelper.dateTimeSecondsFormat)
        )
    }

    @Test
    fun serverDatesAreReadWithOrWithoutTime() {
        assertEquals("12月3日 08:05", CalendarHelper.formatString("2026-12-03 08:05:09", CalendarHelper.singleMonthDateTimeFormat))
        assertEquals("2026.12.03", CalendarHelper.formatDate("2026-12-03", CalendarHelper.dotDateFormat, 10))
        val birthday = CalendarHelper.startOfToday().apply { add(Calendar.DAY_OF_MONTH, -10) }
        // A birthday ten days before the start of today, given as a date-only string, gives an age
        // text of ten days.
        assertEquals("10天", CalendarHelper.formatAge(CalendarHelper.formatCalendarDefault(birthday)))
    }
}
