package unnamed

/** Opens the vaccine reminder picker on the stored day (3, 1 or 0 days before). */
class SetDayRunnable(private val day: Int, private val binding: VaccineNoticeTimeBinding) : Runnable {

    override fun run() = binding.dayPicker.selectPosition(
        when (day) {
            3 -> 0
            1 -> 1
            else -> 2
        }
    )
}
