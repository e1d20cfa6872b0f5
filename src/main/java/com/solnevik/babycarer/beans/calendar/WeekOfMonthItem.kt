/*
 * Pairs two Calendars, named monthCalendar and calendar; data-class equality compares both of
 * them.
 */
package com.solnevik.babycarer.beans.calendar

import java.util.Calendar

data class WeekOfMonthItem(
    val monthCalendar: Calendar,
    val calendar: Calendar,
) {
}
