package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.ChoiceHourMinuteBinding
import unnamed.applyDialogStyle

class ChoiceHourMinuteDialog : BottomBaseTitleDialog<ChoiceHourMinuteBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onTimeSelected: ((hour: Int, minute: Int) -> Unit)? = null

    /** Run once the pickers have their rows, so the opener can set the time shown. */
    var onPrepareCallback: (() -> Unit)? = null

    override fun initView() {
        applyDialogStyle()
        contentBinding.apply {
            hours.clear()
            for (index in 0..23) {
                hours.add("$index")
            }
            hourPicker.setData(hours)

            // When hour 0 is selected, minutes start at 01, so 00:00 can never be chosen; other
            // hours offer 00 to 59.
            hourPicker.c {
                var min = 0
                if (it as Int == 0 ) {
                    min = 1
                }

                minutes.clear()
                for (index in min..59) {
                    minutes.add("%02d".format(index))
                }
                minutePicker.setData(minutes)
            }
        }
        setTitle("时间选择")
        setLeftButton()
        // Picker items are plain digits or zero-padded digits, so toInt parses them directly.
        setRightButton("确定", callback = {
            val hour = contentBinding.hourPicker.getSelectedItem().toInt()
            val minute = contentBinding.minutePicker.getSelectedItem().toInt()
            onTimeSelected?.invoke(hour, minute)
        })
        onPrepareCallback?.invoke()
    }

    override fun onPrepare() {

    }


    override fun createContentBinding(
        inflater: LayoutInflater,
        layout: FrameLayout
    ): ChoiceHourMinuteBinding {
        return ChoiceHourMinuteBinding.inflate(inflater, layout, false)
    }

    override fun onRelease() {

    }

    /**
     * Backing lists reused by the pickers; they are cleared before each refill so entries do not
     * pile up.
     */
    val hours = mutableListOf<String>()
    val minutes = mutableListOf<String>()

}
