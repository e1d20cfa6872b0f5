package unnamed

import com.solnevik.babycarer.dialogs.ChoiceHourMinuteDialog

/** Opens the interval picker on the stored interval, once its pickers are laid out. */
class SetTimeRunnable(
    private val binding: ChoiceHourMinuteBinding,
    private val hour: Int,
    private val minute: Int,
    dialog: ChoiceHourMinuteDialog,
) : Runnable {

    override fun run() {
        binding.hourPicker.selectItem("$hour")
        // Picking the hour refills the minutes, so the minute is picked after it.
        binding.minutePicker.post { binding.minutePicker.selectItem("%02d".format(minute)) }
    }
}
