package unnamed

import com.solnevik.babycarer.dialogs.ChoiceHourMinuteDialog

class HourSelectRunnable(
    private val hour: Int,
    private val dialog: ChoiceHourMinuteDialog,
    private val presenter: ChoiceHourMinuteBinding
) : Runnable {
    override fun run() {
        // The hour is zero-padded, so 7 becomes "07". It is selected only if the dialog lists that
        // label.
        val hr = "%02d".format(hour)
        if (dialog.minutes.contains(hr)) {
            presenter.hourPicker.selectItem(hr)
        }

    }

}
