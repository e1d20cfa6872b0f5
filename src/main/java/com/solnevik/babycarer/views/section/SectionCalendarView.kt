/*
 * A calendar pager with one page per month that highlights a start-to-end day range and reports
 * day taps and page changes. Construction builds 599 month pages, oldest first, each holding 42
 * week-aligned day cells, and opens on the last page, the current month. Each page is a 7-column
 * grid, and each cell reads mStartCal and mEndCal when it is bound, so setDateRange only stores
 * the range and rebinds.
 */
package com.solnevik.babycarer.views.section

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.ItemCalendarDayBinding
import unnamed.ItemCalendarSectionBinding
import unnamed.hide
import unnamed.onClick
import unnamed.setTextColorHex
import unnamed.show

class SectionCalendarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private val viewPager2 by lazy { ViewPager2(context) }

    /**
     * The range is compared by year and DAY_OF_YEAR together.
     */
    var mStartCal: Calendar? = null
    /**
     * Both ends must be non-null for any cell to be highlighted; setDateRange assigns them
     * together.
     */
    var mEndCal: Calendar? = null

    /**
     * monthCal is the first day of the page's month; dayItems are the 42 grid cells, including
     * spill-over days from neighbouring months.
     */
    @Keep
    inner class SectionItem(val monthCal: Calendar, val dayItems: List<Calendar>)

    val items = arrayListOf<SectionItem>()

    val adapter = ItemAdapter(items).apply {
        register(SectionItem::class.java, SectionItemBinder())
    }

    /**
     * Called with the tapped cell's Calendar as receiver.
     */
    var onDayCalClick: (Calendar.() -> Unit)? = null

    var onPageSelected: ((Int, Calendar) -> Unit)? = null

    inner class SectionItemBinder : ViewBindingItemBinder<SectionItem, ItemCalendarSectionBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCalendarSectionBinding {
            val rootView = inflater.inflate(R.layout.item_calendar_section, parent, false)
                ?: throw NullPointerException("rootView")
            // The item layout must itself be a RecyclerView; the cast throws otherwise, and that
            // one view serves as both root and recycler of the binding.
            val recycler = rootView as RecyclerView
            return ItemCalendarSectionBinding(recycler, recycler)
        }

        override fun bindViewHolder(
            holder: BannerViewHolder,
            binding: ItemCalendarSectionBinding,
            item: SectionItem
        ) {
            binding.recycler.let {
                // A fresh 7-column grid manager and day adapter are created on every bind, one
                // column per weekday.
                it.layoutManager = GridLayoutManager(binding.root.context, 7)
                val dayAdapter = ItemAdapter(item.dayItems)
                dayAdapter.register(Calendar::class.java, DayItemBinder())
                it.adapter = dayAdapter
            }
        }
    }

    inner class DayItemBinder : ViewBindingItemBinder<Calendar, ItemCalendarDayBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCalendarDayBinding {
            return ItemCalendarDayBinding.inflate(inflater, parent)
        }

        override fun bindViewHolder(holder: BannerViewHolder, binding: ItemCalendarDayBinding, calendar: Calendar) {
            binding.tvItem.text = calendar.get(Calendar.DAY_OF_MONTH).toString()


            val startCal = mStartCal
            val endCal = mEndCal

            if (startCal != null && endCal != null) {
                // Year times 1000 plus day of year gives a key that orders across years, since day
                // of year stays below 1000: year 5 day 365 gives 5365, below year 6 day 1 at 6001.
                val startCalDay = startCal.get(Calendar.YEAR) * 1000 + startCal.get(Calendar.DAY_OF_YEAR)
                val endCalDay = endCal.get(Calendar.YEAR) * 1000 + endCal.get(Calendar.DAY_OF_YEAR)
                val calDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)

                // Start is checked before end, so when both fall on the same day only the start
                // styling applies.
                if(calDay == startCalDay){
                    binding.tvItem.setTextColor(Color.WHITE)
                    binding.tvItem.setBackgroundResource(R.drawable.selected_day_bg)
                    binding.root.setBackgroundResource(0)

                    binding.bottomLeft.hide()
                    binding.bottomRight.show()
                }else if(calDay == endCalDay){
                    binding.tvItem.setTextColor(Color.WHITE)
                    binding.tvItem.setBackgroundResource(R.drawable.selected_day_bg)
                    binding.root.setBackgroundResource(0)

                    binding.bottomLeft.show()
                    binding.bottomRight.hide()
                }else if(startCalDay + 1 <= calDay && calDay < endCalDay){
                    binding.tvItem.setTextColorHex("#6C564A")
                    binding.tvItem.setBackgroundResource(0)
                    binding.root.setBackgroundResource(R.drawable.selected_bg)
                    binding.bottomLeft.hide()
                    binding.bottomRight.hide()
                }else{
                    binding.tvItem.setTextColorHex("#6C564A")
                    binding.tvItem.setBackgroundResource(0)
                    binding.root.setBackgroundResource(0)
                    binding.bottomLeft.hide()
                    binding.bottomRight.hide()
                }
            } else {
                binding.tvItem.setTextColorHex("#6C564A")
                binding.bottomLeft.hide()
                binding.bottomRight.hide()
            }

            // calendar is captured on each bind, so a tap reports the day now shown in this
            // recycled cell.
            holder.itemView.onClick {
                onDayCalClick?.invoke(calendar)
            }
        }

    }

    init {
        addView(viewPager2)
        viewPager2.adapter = adapter
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val item = items[position]
                onPageSelected?.invoke(position, item.monthCal)
            }
        })

        val today = CalendarHelper.startOfToday()
        val firstMonthCal = CalendarHelper.copyCalendar(today).apply {
            set(Calendar.DAY_OF_MONTH, 1)
        }
        items.clear()
        // index runs from 1 to 599, so 599 months are built, counting back from the current one.
        val startOffset = 1
        val offsetCount = 600
        // Months are prepended, so the current month ends up on the last page
        for (index in startOffset until offsetCount)  {
            val firstDayOfMonth = CalendarHelper.copyCalendar(firstMonthCal)
            // Steps back to the start of the week: if getWeekdayIndex returns 4, the grid begins
            // three days before the first of the month.
            val offset = CalendarHelper.getWeekdayIndex(firstDayOfMonth) - 1
            firstDayOfMonth.add(Calendar.DAY_OF_MONTH, -offset)
            val dayItems = arrayListOf<Calendar>()
            // Six rows of seven cells fit any month, however its first day falls.
            repeat(6 * 7) {
                dayItems.add(CalendarHelper.copyCalendar(firstDayOfMonth))
                firstDayOfMonth.add(Calendar.DAY_OF_MONTH, 1)
            }
            items.add(0, SectionItem(CalendarHelper.copyCalendar(firstMonthCal), dayItems))
            firstMonthCal.add(Calendar.MONTH, -1)
        }
        adapter.notifyDataSetChanged()
        // Posted so the jump to the newest month runs after init has finished, without animation.
        viewPager2.post {
            viewPager2.setCurrentItem(items.size - 1, false)
        }
    }

    fun setDateRange(start: Calendar, end: Calendar) {
        mStartCal = start
        mEndCal = end
        // The range calendars are kept by reference, and every page is rebound to repaint the
        // highlighting.
        adapter.notifyDataSetChanged()
    }

    fun nextPage() {
        val currentItem = viewPager2.currentItem
        // Does nothing on the last page, the current month.
        if (currentItem >= adapter.itemCount - 1) return
        viewPager2.setCurrentItem(currentItem + 1)
    }

    fun previousPage() {
        val currentItem = viewPager2.currentItem
        // Does nothing on the first page, the oldest month.
        if (currentItem <= 0) return
        viewPager2.setCurrentItem(currentItem - 1)
    }

}
