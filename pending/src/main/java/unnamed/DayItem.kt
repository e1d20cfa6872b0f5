package unnamed

import java.util.Calendar

/** A day cell of a month's week row; [inMonth] is false for the days of the months around it. */
class DayItem(val calendar: Calendar, val text: String) {
    var inMonth = false
}
