package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.BaseBottomSheetDialog
import unnamed.DialogSectionCalendarBinding
import unnamed.onClick
import unnamed.onSingleClick
import unnamed.showToast

class SectionCalendarDialog : BaseBottomSheetDialog<DialogSectionCalendarBinding>() {

    companion object {
        const val placeholder: Int = 0
    }

    var onRangeSelected: ((startCal: Calendar, endCal: Calendar) -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: FrameLayout): DialogSectionCalendarBinding {
        return DialogSectionCalendarBinding.inflate(inflater, container, false)
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initView() {
        binding.calendarView.onPageSelected = { position, calendar ->
            binding.tvMonth.text =
                CalendarHelper.formatCalendar(
                    calendar,
                    CalendarHelper.chineseMonthFormat
                )
        }
        // A tapped day becomes the end of the range; the start is 15 days earlier, e.g. tapping
        // March 20 selects March 5 to March 20.
        binding.calendarView.onDayCalClick = {
            // Copies are taken so that shifting the start does not alter the tapped Calendar or
            // the end date.
            val endCalendar = CalendarHelper.copyCalendar(this)
            val startCalendar = CalendarHelper.copyCalendar(endCalendar).apply {
                add(Calendar.DAY_OF_MONTH, -15)
            }
            binding.calendarView.setDateRange(startCalendar, endCalendar)
        }
        binding.ivPreMonth.onClick {
            binding.calendarView.previousPage()
        }
        binding.ivNextMonth.onClick {
            binding.calendarView.nextPage()
        }
        binding.btnCancel.onSingleClick {
            dismissAllowingStateLoss()
        }
        binding.btnSure.onSingleClick {
            // Both ends must be set; a half-chosen range shows a toast and keeps the dialog open.
            if (binding.calendarView.mStartCal == null || binding.calendarView.mEndCal == null) {
                showToast("请选择日期")
                return@onSingleClick
            }

            // The range is handed to the callback before dismissal; with no callback set, the
            // dialog still closes.
            onRangeSelected?.invoke(
                binding.calendarView.mStartCal!!,
                binding.calendarView.mEndCal!!
            )

            dismissAllowingStateLoss()
        }
    }
}
