/*
 * Date-picker helpers for two-digit zero-padded text, days in a 1-based month, and the 1-based
 * month of a Calendar.
 */
package unnamed

import java.util.Calendar

object DatePickerConstants {
    val LONG_MONTHS = hashSetOf(1, 3, 5, 7, 8, 10, 12)

    fun formatTwoDigits(value: Int): String {
        return String.format("%02d", value)
    }

    fun daysInMonth(year: Int, month: Int): Int {
        return if (LONG_MONTHS.contains(month)) {
            31
        } else if (month == 2) {
            // With a 1-based month, (2023, 2) gives 28 and (2024, 2) gives 29.
            if (0 == year % 4) 29 else 28
        } else
            30
    }

    fun getMonth(calendar: Calendar): Int {
        return calendar.get(Calendar.MONTH) + 1
    }
}
