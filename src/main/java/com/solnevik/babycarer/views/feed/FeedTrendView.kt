/*
 * Draws a chart of sixteen day columns side by side, where height stands for time of day and each
 * feed or diaper event becomes an icon with a colored marker and each sleep span becomes a rounded
 * bar. Data flows from trendResult through setShowConception or rebuildItems, which rebuild the
 * columns and then turn each detail's time into a y position using secondValue, the pixels per
 * second of the current height. onDraw paints the dashed grid, then the bars, then the icons. A
 * vertical pinch changes addSpanY, which onMeasure adds to the parent-given height, so the whole
 * day stretches. Taps are resolved by GestureListener into icon, bar or column callbacks.
 */
package com.solnevik.babycarer.views.feed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.FeedTrendResult
import java.util.Calendar
import unnamed.dpToPx

class FeedTrendView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    // Seconds elapsed since the start of the day for the given time.
    fun getSecondOfDay(timeMillis: Long): Long {
        // Reuses the shared calendar, so the result is in the calendar's default time zone; for
        // example 13:05:30 gives 13*3600 + 5*60 + 30 = 47130.
        calendar.timeInMillis = timeMillis
        return calendar.get(Calendar.HOUR_OF_DAY) * 60L * 60 +
                calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
    }

    /**
     * The full view height always spans 24 hours, whatever the grid shows: with height 1728 px
     * this is 1728 / 86400 = 0.02 px per second, so noon (43200 s) sits at y 864.
     */
    private val secondValue: Float
        get() {
            return height.toFloat() / (maxTimeCount * 60 * 60)
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dayCount = 16
    val minTimeCount = 8
    private val maxTimeCount = 24
    val timeItemCount: Int
        get() {
            // Shows 24 grid rows once a pinch has made the height at least twice the parent-given
            // height, else 8 rows; with initHeight 600, height 1200 gives 24 rows of 50 px and
            // height 900 gives 8 rows of 112.5 px.
            return if (height >= initHeight * 2) maxTimeCount else minTimeCount
        }
    val timeItemHeight: Float
        get() {
            return height.toFloat() / timeItemCount
        }
    /**
     * Column width; onMeasure makes the view exactly dayCount columns wide.
     */
    private val itemWidth by lazy { dpToPx(52F) }
    private val dashLineColor by lazy { ContextCompat.getColor(context, R.color.trend_dash_line_color) }
    private val dashEffect by lazy { DashPathEffect(floatArrayOf(dpToPx(10F), dpToPx(5F)), 0F) }


    /**
     * Setting this alone draws nothing new; rebuildItems returns early while it is null and must
     * be called after it is set.
     */
    var trendResult: FeedTrendResult? = null
    private var iconItems = arrayListOf<IconItem>()
    private val iconSize by lazy { dpToPx(18F) }
    private val iconMargin by lazy { dpToPx(6F) }
    private val rectRadius by lazy { dpToPx(2F) }
    private val rectWidth by lazy { dpToPx(24F) }
    private val rectHeight by lazy { dpToPx(8F) }
    private val rectMargin by lazy { dpToPx(1F) }
    private var rectItems = arrayListOf<RectItem>()
    private var dayItems = arrayListOf<DayItem>()
    var scaleFactor = 1F
    /**
     * Vertical finger span at the last accepted scale step; onScale measures growth from it.
     */
    var currentSpan = 0F
    var onScaleListener: (() -> Unit)? = null
    /**
     * Extra pixels added to the measured height by pinching, kept at or above 0 and below twice
     * initHeight.
     */
    var addSpanY = 0F
    /**
     * Height given by the parent's measure spec, refreshed on every onMeasure.
     */
    private var initHeight = 0F
    private val color1 by lazy { ContextCompat.getColor(context, R.color.trend_color1) }
    private val color2 by lazy { ContextCompat.getColor(context, R.color.trend_color2) }
    private val color3 by lazy { ContextCompat.getColor(context, R.color.trend_color3) }
    private val color4 by lazy { ContextCompat.getColor(context, R.color.trend_color4) }

    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Column rects use the current height here and are resized again in onMeasure.
     */
    fun resetDayItems() {
        dayItems.clear()
        for (index in 0 until dayCount) {
            val dayItem = DayItem()
            val left = index * itemWidth
            dayItem.rect.set(left, 0F, left + itemWidth, height.toFloat())
            dayItems.add(dayItem)
        }
    }

    /**
     * Entry i of the list fills column i, so the list must have no more entries than dayItems,
     * which are indexed here without a bounds check.
     */
    fun addIconItems(color: Int, list: List<FeedTrendResult.DataWrapper>) {
        var index = 0
        list.forEach { dataWrapper ->
            val dayItem = dayItems[index]
            dayItem.yearTime = dataWrapper.yearTime
            dayItem.allItems.addAll(dataWrapper.detailData)
            val x = index * itemWidth
            // Captured once per day from the current height; icons are later placed by centerY,
            // which recomputes it on each draw.
            val secondValue = secondValue
            dataWrapper.detailData.forEach { detail ->
                val y = getSecondOfDay(detail.time) * secondValue
                // Type codes are grouped by hundreds, so 250 picks the bottle icon; any code
                // outside 100 to 1199 falls to the teething icon. A bitmap is decoded for every
                // detail.
                val bitmap: Bitmap = BitmapFactory.decodeResource(resources, when (detail.type) {
                    in 100 until 200 -> R.drawable.btn_trend_feed_breast
                    in 200 until 300 -> R.drawable.btn_trend_feed_bottle
                    in 300 until 400 -> R.drawable.btn_trend_feed_bf
                    in 400 until 500 -> R.drawable.btn_trend_feed_solid
                    in 500 until 600 -> R.drawable.btn_trend_feed_nd
                    in 600 until 700 -> R.drawable.btn_trend_feed_wean
                    in 700 until 800 -> R.drawable.btn_trend_feed_poop
                    in 800 until 900 -> R.drawable.btn_trend_feed_pee
                    in 900 until 1000 -> R.drawable.btn_trend_feed_wake
                    in 1000 until 1100 -> R.drawable.btn_trend_feed_sleep
                    in 1100 until 1200 -> R.drawable.btn_trend_feed_medicine
                    else -> R.drawable.btn_trend_feed_teething
                })

                val iconItem = IconItem(detail, bitmap, x, y, color = color)
                iconItems.add(iconItem)
            }
            index += 1
        }
    }

    /**
     * Unlike addIconItems, this checks the column index, so extra entries still add bars but do
     * not touch dayItems.
     */
    fun addRectItems(color: Int, list: List<FeedTrendResult.DataWrapper>) {
        var index = 0
        list.forEach { dataWrapper ->
            if (index < dayItems.size) {
                val dayItem = dayItems[index]
                dayItem.yearTime = dataWrapper.yearTime
                dayItem.allItems.addAll(dataWrapper.detailData)
            }
            val x = index * itemWidth
            val secondValue = secondValue

            dataWrapper.detailData.forEach { detail ->
                val y = getSecondOfDay(detail.time) * secondValue - detail.dataNum.toLong() * secondValue
                rectItems.add(RectItem(detail, x, y, color = color))
                // A span that starts before midnight is also drawn at the bottom of the previous day.
                if (y < 0) {
                    // For the first column this x is one column left of the view, so that copy is
                    // off screen.
                    val itemX = x - itemWidth
                    rectItems.add(RectItem(detail, itemX, height + y, color = color, isPre = true))
                }
            }
            index += 1
        }
    }

    /**
     * Which series the chart shows: all of them ([showConception], or every series on), or one of
     * feeding, diaper or sleep. [repaint] also asks for a new layout.
     */
    fun setShowConception(showConception: Boolean, showDiaper: Boolean, showSleep: Boolean, showFeeding: Boolean, repaint: Boolean) {
        // Showing conception or all three series selects everything; otherwise feeding wins over
        // diaper, which wins over sleep, and no series gives -1, which leaves the chart empty.
        rebuildItems(
            when {
                showConception || (showDiaper && showSleep && showFeeding) -> 0
                showFeeding -> 1
                showDiaper -> 2
                showSleep -> 3
                else -> -1
            }
        )
        if (repaint) requestLayout()
    }

    /**
     * Type 0 adds all three series, 1 to 3 add only one each, with fixed colors per series; any
     * other value clears every item and adds none.
     */
    fun rebuildItems(scaleType: Int) {
        val result = trendResult ?: return
        resetDayItems()
        iconItems.clear()
        rectItems.clear()
        dayItems.forEach { dayItem -> dayItem.allItems.clear() }

        when (scaleType) {
            0 -> {
                addIconItems(color1, result.wy)
                addIconItems(color4, result.hnb)
                addRectItems(color3, result.sm)

            }
            1 -> {
                addIconItems(color1, result.wy)
            }
            2 -> {
                addIconItems(color4, result.hnb)
            }
            3 -> {
                addRectItems(color3, result.sm)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.pathEffect = dashEffect
        paint.color = dashLineColor
        // Inclusive range draws dayCount + 1 lines, bounding both sides of every column; the time
        // loop below does the same for rows.
        for (index in 0..dayCount) {
            val x = index * itemWidth
            canvas.drawLine(x, 0F, x, height.toFloat(), paint)
        }

        val timeHeight = timeItemHeight
        for (index in 0..timeItemCount) {
            val y = index * timeHeight
            canvas.drawLine(0F, y, width.toFloat(), y, paint)
        }
        // Clears the dash so bars and markers are drawn solid.
        paint.pathEffect = null
        rectItems.forEach { rectItem ->
            val right = rectItem.x + itemWidth - rectMargin
            val left = right - rectWidth
            var bottom = rectItem.endY
            // Shifts a previous-day copy down by one full height: the 2-hour span ending at 01:00
            // then covers 23:00 to 01:00 in the column before, and the part below the view is
            // clipped.
            if (rectItem.isPre) bottom += height
            val top = bottom - rectItem.rectHeight
            rectItem.rectF.set(left, top, right, bottom)
            paint.color = rectItem.color
            canvas.drawRoundRect(rectItem.rectF, rectRadius, rectRadius, paint)
        }
        iconItems.forEach { item ->
            val left = item.x + iconMargin
            val top = item.centerY - iconSize / 2F

            val right = left + iconSize
            val bottom = top + iconSize
            item.bitmapRectF.set(left, top, right, bottom)
            // Icons are slightly translucent in night mode; alpha is reset to 255 afterwards so
            // the next marker's color is drawn opaque.
            paint.alpha = if (resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) 230 else 255
            canvas.drawBitmap(item.bitmap, null, item.bitmapRectF, paint)

            paint.alpha = 255
            val rectRight = item.x + itemWidth - rectMargin
            val rectLeft = rectRight - rectWidth

            // The marker is centered on the event time at the column's right edge, while the icon
            // sits at its left edge.
            val rectTop = item.centerY - rectHeight / 2
            val rectBottom = rectTop + rectHeight
            item.rectF.set(rectLeft, rectTop, rectRight, rectBottom)
            paint.color = item.color
            canvas.drawRoundRect(item.rectF, rectRadius, rectRadius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width ignores the width spec and is always dayCount columns.
        val width = itemWidth * dayCount
        val baseHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        initHeight = baseHeight.toFloat()
        // Height is the parent's size plus the pinch growth, which is what makes secondValue
        // shrink and the grid switch to 24 rows.
        setMeasuredDimension(width.toInt(), (initHeight + addSpanY).toInt())
        // Column rects depend on the height, so they are updated after each measure.
        dayItems.forEachIndexed { index, dayItem ->
            val left = index * itemWidth
            // Column rects follow the new measured height so taps anywhere in a column still hit
            // it.
            dayItem.rect.set(left, 0F, left + itemWidth, measuredHeight.toFloat())
        }
    }

    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, GestureListener(this))
    }
    private val scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context,
            object : ScaleGestureDetector.OnScaleGestureListener {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Adds how much the vertical finger distance changed since the last accepted
                    // step; spreading the fingers grows the view.
                    addSpanY += (detector.currentSpanY - currentSpan)
                    if (addSpanY >= initHeight * 2) {
                        // A step that would reach twice initHeight is undone, and currentSpan is
                        // left unchanged so the next step is measured from the last accepted span.
                        addSpanY -= (detector.currentSpanY - currentSpan)
                    } else {
                        currentSpan = detector.currentSpanY
                        if (addSpanY <= 0) {
                            // Clamps at the base height without a relayout or a listener call.
                            addSpanY = 0F
                        } else {
                            requestLayout()
                            onScaleListener?.invoke()
                        }
                    }
                    return true
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    // Starts span tracking from this gesture so a pinch does not jump by the
                    // previous gesture's span.
                    currentSpan = detector.currentSpanY
                    return true
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {

                }
            })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount >= 2) {
            // With two fingers down, stops parents from taking the events as a scroll so the pinch
            // reaches the scale detector.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        gestureDetector.onTouchEvent(event)
        scaleGestureDetector.onTouchEvent(event)
        // Consumes every event so both detectors see the whole gesture.
        return true
    }

    @Keep
    inner class IconItem(val item: FeedTrendResult.DetailData, val bitmap: Bitmap,
                         val x: Float, val y: Float, val bitmapRectF: RectF = RectF(),
                         val rectF: RectF = RectF(),
                         val color: Int = Color.BLACK) {
        val centerY: Float
            get() {
                // Recomputed on every read from the current height, so icons move with pinch
                // resizing.
                return secondValue * getSecondOfDay(item.time)
            }
    }

    @Keep
    inner class RectItem(val item: FeedTrendResult.DetailData, val x: Float, val y: Float,
                         val rectF: RectF = RectF(), val color: Int = Color.BLACK,
                         val isPre: Boolean = false) {
        val endY: Float
            get() {
                // The span's end time in pixels; onDraw draws the bar upward from here.
                return secondValue * getSecondOfDay(item.time)
            }
        val rectHeight: Float
            get() {
                // dataNum is read as seconds, so 7200 at 0.02 px per second gives a 144 px bar.
                return secondValue * item.dataNum
            }
    }

    /** A tap goes to the icon under it, else to the sleep spans under it, else to its day column. */
    private class GestureListener(private val view: FeedTrendView) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true on down is needed for the detector to report the following tap.
         */
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Takes the last match, which is the icon drawn on top.
            view.iconItems.lastOrNull { it.bitmapRectF.contains(e.x, e.y) || it.rectF.contains(e.x, e.y) }?.let {
                view.onIconItemClick?.invoke(it)
                return true
            }
            // Every bar under the tap is passed on, since spans can overlap.
            val rects = view.rectItems.filter { it.rectF.contains(e.x, e.y) }
            if (rects.isNotEmpty()) {
                view.onRectItemClick?.invoke(rects)
                return true
            }
            // Only columns that received a yearTime from the data respond, so empty columns ignore
            // taps.
            view.dayItems.firstOrNull { e.x >= it.rect.left && e.x < it.rect.right && it.yearTime.isNotEmpty() }?.let {
                view.onDayItemClick?.invoke(it)
            }
            return true
        }
    }

    var onIconItemClick: ((IconItem) -> Unit)? = null
    var onRectItemClick: ((List<RectItem>) -> Unit)? = null
    var onDayItemClick: ((DayItem) -> Unit)? = null


    @Keep
    class DayItem(var yearTime: String = "", val rect: RectF = RectF(),
                  val allItems: MutableList<FeedTrendResult.DetailData> = arrayListOf()) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match createFromParcel: string, rect, item count, then each
         * DetailData in its own format.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(yearTime)
            parcel.writeParcelable(rect, flags)
            parcel.writeInt(allItems.size)
            allItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DayItem> {
                override fun createFromParcel(parcel: Parcel): DayItem {
                    // Relies on writeToParcel having written a non-null string first.
                    val yearTime = parcel.readString()!!
                    val rectF = parcel.readParcelable<RectF>(DayItem::class.java.classLoader)
                    val size = parcel.readInt()
                    val items = ArrayList<FeedTrendResult.DetailData>(size)
                    repeat(size) {
                        val item = FeedTrendResult.DetailData.CREATOR.createFromParcel(parcel)
                        items.add(item)
                    }
                    val item = DayItem(yearTime, rectF!!, items)
                    return item
                }

                override fun newArray(size: Int): Array<DayItem?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }
}
