package unnamed

/** Opens the vaccine reminder picker on the stored hour; its rows run 0点 to 23点. */
class SetHourMinuteRunnable(
    private val hour: Int,
    private val minute: Int,
    private val binding: VaccineNoticeTimeBinding,
) : Runnable {

    override fun run() = binding.hourPicker.selectPosition(hour)
}
