package com.solnevik.babycarer.views.feed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.dpToPx

/**
 * The date row over the trend chart: one label a day column, the last column [endCal]; it follows
 * the chart's horizontal scroll.
 */
class TrendDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /** As FeedTrendView: 16 day columns of 52 dp. */
    private val dayCount = 16
    private val itemWidth = context.dpToPx(52f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        textSize = context.dpToPx(11f)
        textAlign = Paint.Align.CENTER
    }

    var endCal: Calendar = CalendarHelper.startOfToday()
        set(value) {
            field = value
            invalidate()
        }

    fun bindScrollView(scrollView: HorizontalScrollView) {
        scrollView.setOnScrollChangeListener { _, scrollX, _, _, _ -> scrollTo(scrollX, 0) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val day = CalendarHelper.copyCalendar(endCal).apply { add(Calendar.DAY_OF_YEAR, 1 - dayCount) }
        val y = height / 2f - (paint.descent() + paint.ascent()) / 2
        for (index in 0 until dayCount) {
            canvas.drawText(CalendarHelper.formatCalendar(day, CalendarHelper.slashDateFormat), (index + 0.5f) * itemWidth, y, paint)
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
    }
}
