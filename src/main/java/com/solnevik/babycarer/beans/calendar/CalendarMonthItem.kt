/*
 * Wraps one Calendar as a data class, so equality and hashing follow that Calendar's current field
 * values.
 */
package com.solnevik.babycarer.beans.calendar

import java.util.Calendar

data class CalendarMonthItem(
    val calendar: Calendar,
) {

}
