package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.solnevik.babycarer.helpers.CalendarHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.BaseBottomSheetDialog
import unnamed.ChoiceDateBinding
import unnamed.setClickListener

class ChoiceDateDialog : BaseBottomSheetDialog<ChoiceDateBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var onDateSelected: ((Calendar?)->Unit)? = null
    var onCancel: (() -> Unit)? = null

    override fun initListener() {
        binding.apply {
            btnCancel.setClickListener {
                dismissAllowingStateLoss()
                // The dialog is dismissed before the cancel callback runs; confirm does not
                // dismiss it.
                onCancel?.invoke()
            }
            btnSure.setClickListener {
                onDateSelected?.invoke(datePicker.getCalendar())
            }
        }
    }

    override fun initView() {
        (binding.root.parent as ViewGroup).let {
            // The bottom sheet's behaviour is looked up on the parent of the content root, which
            // hosts the sheet.
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
        }
        binding.apply {
            val mMinDate = Calendar.getInstance()
            // Month is zero-based, so this is 1 January 2020 at midnight, the earliest selectable
            // date.
            mMinDate.set(2020, 0, 1, 0, 0, 0)
            val mMaxDate = Calendar.getInstance()
            // Today at midnight is the latest selectable date, so future days cannot be picked.
            mMaxDate[Calendar.HOUR_OF_DAY] = 0
            mMaxDate[Calendar.MINUTE] = 0
            mMaxDate[Calendar.SECOND] = 0
            datePicker.d(
                mMinDate,
                mMaxDate,
                "%s年",
                "%02d月",
                "%02d日"
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        layout: FrameLayout
    ): ChoiceDateBinding {
        return ChoiceDateBinding.inflate(inflater, layout, false)
    }

    override fun onRelease() {

    }

    /**
     * A null or empty date shows the current time; otherwise the string is parsed with the given
     * format.
     */
    fun setDate(date: String?,fmt:SimpleDateFormat) {
        if (date == null || date.isEmpty()) {
            binding.datePicker.c(Calendar.getInstance())
        } else {
            val calendar = CalendarHelper.parseCalendar(
                date,fmt
            )
            binding.datePicker.c(calendar)
        }
    }

}
