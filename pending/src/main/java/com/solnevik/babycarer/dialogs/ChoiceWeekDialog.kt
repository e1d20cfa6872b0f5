package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.views.calendar.CalendarViewPager
import com.solnevik.babycarer.views.calendar.WeekHeaderView
import java.util.Calendar
import unnamed.BaseBottomSheetDialog
import unnamed.ChoiceWeekBinding
import unnamed.ViewUtils
import unnamed.setOnClick
import unnamed.onClick as setOnClickNoRepeat

/**
 * Bottom sheet for picking a week-based date from a paged calendar; the pick is delivered through
 * onDateSelected only when the sure button is pressed.
 */
class ChoiceWeekDialog:BaseBottomSheetDialog<ChoiceWeekBinding>() {

    companion object{
        const val DEFAULT_POSITION=0

    }
    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): ChoiceWeekBinding {
        val view = inflater.inflate(2131492967, layout, false)
        // id follows the view being looked up so the error can name the missing one
        var id = 2131296389
        // Each required view is checked in turn, and the first one that comes back null stops the
        // chain and its id is reported below.
        val btnCancel = ViewUtils.findChildViewById(2131296389, view) as TextView?
        if (btnCancel != null) {
            id = 2131296417
            val btnSure = ViewUtils.findChildViewById(2131296417, view) as TextView?
            if (btnSure != null) {
                id = 2131296426
                val calendarPager = ViewUtils.findChildViewById(2131296426, view) as CalendarViewPager?
                if (calendarPager != null) {
                    id = 2131296687
                    val ivNextMonth = ViewUtils.findChildViewById(2131296687, view) as ImageView?
                    if (ivNextMonth != null) {
                        id = 2131296691
                        val ivPreMonth = ViewUtils.findChildViewById(2131296691, view) as ImageView?
                        if (ivPreMonth != null) {
                            id = 2131297215
                            val tvTitle = ViewUtils.findChildViewById(2131297215, view) as TextView?
                            if (tvTitle != null) {
                                id = 2131297253
                                // These two views are required to exist but are not kept in the
                                // binding, so only their presence is checked.
                                if ((ViewUtils.findChildViewById(2131297253, view) as TextView?) != null) {
                                    id = 2131297415
                                    if ((ViewUtils.findChildViewById(2131297415, view) as WeekHeaderView?) != null) {
                                        return ChoiceWeekBinding(
                                            view as ConstraintLayout,
                                            btnCancel,
                                            btnSure,
                                            calendarPager,
                                            ivNextMonth,
                                            ivPreMonth,
                                            tvTitle
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups above returned null; id still holds that view's id
        // at this point.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun initView() {
        with(binding) {

            // The title is refreshed on each page change, so it always names the month currently
            // shown.
            calendarPager.onPageSelected = { _, monthItem ->
                binding.tvTitle.text = CalendarHelper.formatCalendar(
                    monthItem.calendar,
                    CalendarHelper.chineseMonthFormat
                )

            }

            ivPreMonth.setOnClick {
                calendarPager.previousPage()
            }
            ivNextMonth.setOnClick {
                calendarPager.nextPage()
            }
            btnCancel.setOnClickNoRepeat {
                dismissAllowingStateLoss()
            }
            // The selection is read from CalendarViewPager itself, not from this dialog, so it
            // reflects whatever was picked on any page.
            btnSure.setOnClickNoRepeat {
                val selectedCalendar = CalendarViewPager.selectedCalendar
                // With nothing selected the press does nothing and the dialog stays open; the
                // callback and dismiss both happen only with a selection.
                selectedCalendar?.let {
                    onDateSelected?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }

        }
    }

    /**
     * Set this before the user presses sure; if it is null, a selection still dismisses the dialog
     * but reports nothing.
     */
    var onDateSelected:((Calendar)->Unit)?=null

    override fun loadData() {

    }

    override fun onResumeView() {
    }


}
