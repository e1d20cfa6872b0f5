package unnamed

import java.util.Calendar

/**
 * Posted once the day wheel stands on the calendar's day: centres its hour, then its minute (the
 * hour wheel's listener rebuilds the minutes first).
 */
class DatePostRunnable(
    private val calendar: Calendar,
    private val slot: Int,
    private val binding: ChoiceTimeBinding
) : Runnable {
    override fun run() {
        binding.hours.h("${calendar.get(Calendar.HOUR_OF_DAY)}点")
        binding.minutes.h("%02d分".format(calendar.get(Calendar.MINUTE)))
    }
}
