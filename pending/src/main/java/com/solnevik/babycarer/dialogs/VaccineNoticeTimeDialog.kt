package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.VaccineNoticeTimeBinding
import unnamed.applyDialogStyle

class VaccineNoticeTimeDialog : BottomBaseTitleDialog<VaccineNoticeTimeBinding>() {

    private val dayOptions = arrayListOf<String>()
    private val hourOptions = arrayListOf<String>()

    var onTimeSelected: ((day: Int, hour: Int) -> Unit)? = null

    override fun createContentBinding(layoutInflater: LayoutInflater, viewGroup: FrameLayout) =
        VaccineNoticeTimeBinding.inflate(layoutInflater, viewGroup, false)

    override fun initView() {
        applyDialogStyle()
        setTitle("时间选择")
        setLeftButton()
        setRightButton("确定") {
            // Picker positions follow the order of dayOptions and hourOptions built in loadData.
            val daySelected = contentBinding.dayPicker.selectedPosition
            val hourSelected = contentBinding.hourPicker.selectedPosition
            // Maps position to days before the vaccination: 0 gives 3, 1 gives 1, anything else
            // gives 0 (same day).
            val day = when (daySelected) {
                0 -> 3
                1 -> 1
                else -> 0
            }
            // Hour equals the picker position because hourOptions runs from 0 to 23 in order.
            onTimeSelected?.invoke(day, hourSelected)
        }
    }

    override fun loadData() {
        contentBinding.apply {
            // Lists are cleared first so calling loadData again does not duplicate entries.
            dayOptions.clear()
            dayOptions.add("疫苗前3天")
            dayOptions.add("疫苗前1天")
            dayOptions.add("疫苗当天")
            dayPicker.setData(dayOptions)

            hourOptions.clear()
            for (i in 0 until 24) {
                hourOptions.add(String.format("%s点", i))
            }
            hourPicker.setData(hourOptions)
        }
    }

    override fun initListener() {}
}
