package com.solnevik.babycarer.dialogs

import unnamed.ChoiceTimeBinding

/** Posted once the hour wheel has its new rows: the minute wheel follows the hour now centred. */
class ViewPostRunnable(
    private val dialog: ChoiceTimeDialog,
    private val binding: ChoiceTimeBinding,
    private val slot: Int
) : Runnable {
    override fun run() {
        ChoiceTimeDialog.updateMinuteList(dialog, binding.hours.getSelectedItem())
    }
}
