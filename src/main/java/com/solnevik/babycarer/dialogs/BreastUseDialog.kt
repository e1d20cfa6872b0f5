/*
 * Builds a bottom sheet for logging how much breast milk was used. The opener fills the picker
 * through setRecordAmount, usually from onViewReady, because initView calls that hook only after
 * the title, buttons and hint are set up. The confirm button passes the chosen millilitre count to
 * onAmountSelected but does not close the sheet; only the left button dismisses it.
 */
package com.solnevik.babycarer.dialogs

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.BreastUseBinding
import unnamed.PickerPostRunnable
import unnamed.SpannableTextBuilder
import unnamed.applyDialogStyle

class BreastUseDialog : BottomBaseTitleDialog<BreastUseBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onAmountSelected: ((Int) -> Unit)? = null

    /** Run once the sheet's views exist, so the opener can give the amount in stock. */
    var onViewReady: (() -> Unit)? = null

    override fun initView() {
        applyDialogStyle()

        setTitle("母乳消耗记录")
        setLeftButton {
            dismissAllowingStateLoss()
        }
        setRightButton("确定") {
            // The picker items have the form "<n>ml", so stripping the suffix leaves an integer
            // string for toIntOrNull.
            val text = contentBinding.amountPicker.getSelectedItem()
            val number = text?.replace("ml", "")
            // If nothing is selected or the remaining text is not a whole number, the click ends
            // here and onAmountSelected is not called.
            val ml = number?.toIntOrNull() ?: return@setRightButton

            onAmountSelected?.invoke(ml)
        }



        contentBinding.hintView.text = SpannableTextBuilder().apply {
            append("请选择本次消耗的毫升数，",ForegroundColorSpan(Color.parseColor("#333333")))
            append("仅用作消耗记录，",ForegroundColorSpan(Color.parseColor("#FF7697")))
            append("不会保存至喂养记录。",ForegroundColorSpan(Color.parseColor("#333333")))
        }
        // Called last, so contentBinding is already in place when the opener calls
        // setRecordAmount.
        onViewReady?.invoke()

    }

    override fun createContentBinding(
        inflater: LayoutInflater,
        layout: FrameLayout
    ): BreastUseBinding {
        return BreastUseBinding.inflate(inflater, layout, false)
    }

    fun setRecordAmount(amount: Int) {
        val data = mutableListOf<String>()
        val step = 5
        // Options run from 5 in steps of 5 up to amount, so 23 gives 5, 10, 15 and 20 ml, and any
        // amount under 5 leaves the picker empty.
        for (index in step..amount step step) {
            data.add("${index}ml")
        }


        val textPickerView = contentBinding.amountPicker
        textPickerView.setData(data)
        textPickerView.post(PickerPostRunnable(4, contentBinding))
    }


    override fun onPrepare() {

    }

    override fun onRelease() {

    }

}
