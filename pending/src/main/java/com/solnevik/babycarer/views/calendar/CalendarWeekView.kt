package com.solnevik.babycarer.views.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.calendar.WeekOfMonthItem
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.DayItem
import unnamed.ItemAdapter
import unnamed.WeekDayBinding
import unnamed.setTextColorFromHex
import java.util.Calendar

@SuppressLint("NotifyDataSetChanged")
class CalendarWeekView : RecyclerView {

    var checked: Boolean = false
        set(value) {
            field = value
            // Rebind all days because the weekend-cell styling depends on checked.
            dayAdapter.notifyDataSetChanged()
        }

    private val days = ArrayList<DayItem>()
    private val dayAdapter = ItemAdapter(days)
    private val paint: Paint
    private val highlightRect: Rect
    private val gestureDetector: GestureDetector

    constructor(context: Context): this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        layoutManager = GridLayoutManager(context, 7)
        dayAdapter.register(DayItem::class.java, DayAdapter())
        adapter = dayAdapter
        highlightRect = Rect()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        gestureDetector = GestureDetector(context, object: GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return super.onSingleTapConfirmed(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Click fires on tap-up rather than confirmed single tap, avoiding the double-tap
                // wait.
                performClick()
                return super.onSingleTapUp(e)
            }
        })
    }

    /**
     * Takes every touch from the day cells, so the whole week row acts as one click target.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (checked) {
            // Highlight band from the middle of the first cell to the middle of the last one
            val w = width / 7
            // With width 700, w is 100 and the band runs from x=50 to x=650, ending under the
            // centres of the outer cells.
            highlightRect.set(w / 2, 0, width - w / 2  , height)
            paint.color = Color.parseColor("#FFFFF6F7")
            canvas.drawRect(highlightRect, paint)
        }
        // Drawn before children so the day cells paint on top of the band.
        super.dispatchDraw(canvas)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Always consumes the event so the row keeps receiving the gesture through to the tap-up.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return true
    }

    fun setCalendar(weekItem: WeekOfMonthItem) {
        days.clear()
        for (i in 0 until 7) {
            val day = CalendarHelper.copyCalendar(weekItem.calendar)
            day.add(Calendar.DAY_OF_YEAR, i)
            val text = day.get(Calendar.DAY_OF_MONTH).toString()
            val item = DayItem(day, text)
            // Only the month field is compared, which is enough because a six-week span never
            // reaches the same month of another year.
            item.inMonth = weekItem.monthCalendar[Calendar.MONTH] == day[Calendar.MONTH]
            days.add(item)
        }
        dayAdapter.notifyDataSetChanged()
    }

    inner class DayAdapter : ViewBindingItemBinder<DayItem, WeekDayBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): WeekDayBinding {
            // The two-argument inflate is used here, unlike the other binders.
            return WeekDayBinding.inflate(inflater, parent)
        }

        override fun bindViewHolder(holder: BannerViewHolder, binding: WeekDayBinding, item: DayItem) {
            item as DayItem
            val position = holder.bindingAdapterPosition
            // Positions 0 and 6 are the first and last cells of the row, matching the band's ends,
            // not a particular weekday.
            val isSelected = position == 0 || position == 6
            binding.tvItem.text = item.text
            if (checked && isSelected) {
                binding.tvItem.setBackgroundResource(R.drawable.calendar_holiday_item_bg)
                binding.tvItem.setTextColor(Color.WHITE)
            }else {
                binding.tvItem.setBackgroundResource(0)
                if (item.inMonth) {
                    binding.tvItem.setTextColorFromHex("#FF664F44")
                }else{
                    binding.tvItem.setTextColorFromHex("#FFFF7697")
                }
            }
        }
    }
}
