package com.solnevik.babycarer.views.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.calendar.WeekOfMonthItem
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.CalendarWeekBinding
import unnamed.ItemAdapter
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CalendarView : RecyclerView {

    private val weeks = ArrayList<WeekOfMonthItem>()
    private val weekAdapter = ItemAdapter(weeks)
    var viewPager2: ViewPager2? = null

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        val adapter = WeekAdapter()
        adapter.onItemClickListener = { item, _ ->
            item as WeekOfMonthItem
            // The selection is shared through the companion object, so every month page sees it,
            // not just this one.
            CalendarViewPager.selectedCalendar = item.calendar
            // Rebinding the whole pager is needed because the previously checked week may sit on
            // another page.
            viewPager2?.adapter?.notifyDataSetChanged()
        }
        weekAdapter.register(WeekOfMonthItem::class.java, adapter)
        this.adapter = weekAdapter
    }

    fun setCalendar(calendarOfMonth: Calendar) {
        val calendar = CalendarHelper.copyCalendar(calendarOfMonth)
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val weekdayIndex = CalendarHelper.getWeekdayIndex(calendar)
        val maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Go back to the first day of the week that contains the 1st of the month
        val startDay = CalendarHelper.copyCalendar(calendar)
        // Assumes getWeekdayIndex is 1-based, so an index of 1 means the 1st already starts the
        // week and no days are subtracted.
        startDay.add(Calendar.DAY_OF_YEAR, -(weekdayIndex - 1))
        weeks.clear()

        // Always six weeks, enough for any month; a month that spans fewer rows still gets
        // trailing weeks from the next month.
        for (i in 0 until 6) {
            val calendarTmp = CalendarHelper.copyCalendar(startDay)
            calendarTmp.add(Calendar.DAY_OF_YEAR, 7 * i)
            // Every week keeps the month's own calendar so CalendarWeekView can tell in-month days
            // from spill-over days.
            val item = WeekOfMonthItem(calendar, calendarTmp)
            weeks.add(item)
        }
        weekAdapter.notifyDataSetChanged()
    }

    inner class WeekAdapter : ViewBindingItemBinder<WeekOfMonthItem, CalendarWeekBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarWeekBinding {
            return CalendarWeekBinding.inflate(inflater, parent, false)
        }

        override fun bindViewHolder(
            holder: BannerViewHolder,
            binding: CalendarWeekBinding,
            item: WeekOfMonthItem
        ) {
            item as WeekOfMonthItem
            binding.calendarWeekView.setCalendar(item)
            // A week is checked only when its first day matches the selected week's first day, as
            // both come from the same startDay arithmetic.
            if (CalendarViewPager.selectedCalendar != null) {
                binding.calendarWeekView.checked = CalendarHelper.isSameDay(item.calendar, CalendarViewPager.selectedCalendar!!)
            }else{
                binding.calendarWeekView.checked = false
            }
        }
    }
}
