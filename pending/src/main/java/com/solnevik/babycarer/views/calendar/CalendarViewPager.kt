package com.solnevik.babycarer.views.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.calendar.CalendarMonthItem
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.CalendarPageBinding
import unnamed.ItemAdapter
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CalendarViewPager : FrameLayout {

    constructor(context: Context): this(context, null) {}

    private val viewPager by lazy { ViewPager2(context) }

    companion object {
        var selectedCalendar: Calendar? = null
    }

    var onPageSelected: ((position: Int, item: CalendarMonthItem) -> Unit)? = null

    private val months = ArrayList<CalendarMonthItem>()
    private val monthAdapter = ItemAdapter(months)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        addView(viewPager)
        monthAdapter.register(CalendarMonthItem::class.java, MonthAdapter())
        viewPager.adapter = monthAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Indexes months directly, so it relies on months and the adapter being updated
                // together.
                val item = months[position]
                onPageSelected?.invoke(position, item)
            }
        })
    }

    fun nextPage() {
        val current = viewPager.currentItem
        if (current >= monthAdapter.itemCount - 1) {
            return
        }
        viewPager.setCurrentItem(current + 1)
    }

    fun previousPage() {
        val current = viewPager.currentItem
        if (current <= 0) {
            return
        }
        viewPager.setCurrentItem(current - 1)
    }

    fun setCalendar(calendar: Calendar) {
        val current = CalendarHelper.copyCalendar(calendar)
        // Day set to 1 before adding months, so stepping back from a 31st never clamps into the
        // wrong month.
        current.set(Calendar.DATE, 1)

        months.clear()
        // Pages for the 599 months before the given month, oldest first
        var i = 1
        // Builds 599 earlier months plus the given one, 600 pages in all; nothing after the given
        // month is added, so it is always the last page.
        while (i < 600) {
            val startCal = CalendarHelper.copyCalendar(current)
            startCal.add(Calendar.MONTH, -i)
            // Inserting at index 0 keeps the list oldest first while counting backwards.
            months.add(0, CalendarMonthItem(startCal))
            i++
        }
        months.add(CalendarMonthItem(current))
        monthAdapter.notifyDataSetChanged()
        // Posted so the jump runs after the adapter change is applied; without animation, to avoid
        // scrolling through 599 pages.
        viewPager.post {
            viewPager.setCurrentItem(months.size - 1, false)
        }
    }

    inner class MonthAdapter : ViewBindingItemBinder<CalendarMonthItem, CalendarPageBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarPageBinding {
            return CalendarPageBinding.inflate(inflater, parent, false)
        }

        override fun bindViewHolder(
            holder: BannerViewHolder,
            binding: CalendarPageBinding,
            item: CalendarMonthItem
        ) {
            item as CalendarMonthItem
            val month = item.calendar
            binding.calendarView.setCalendar(month)
            // Each page gets the pager so a tap in any week can refresh all pages.
            binding.calendarView.viewPager2 = viewPager
        }
    }
}
