package com.solnevik.babycarer.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.WeekStatResult
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.Analytics
import unnamed.dp
import unnamed.drawTextFromTop
import unnamed.Analytics2.formatDuration

/**
 * A week grid of 7 day columns by 12 rows covering 24 hours. Type 401 draws sleep spans as bars;
 * any other type, or no data, draws events as dots at their time of day.
 */
class TendencyView : View {

    private var data: WeekStatResult.WYQS? = null
    private var selectedText: String? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius = dp(5f)
    private val bounds = RectF()
    private val circleRadius by lazy { dp(4f) }
    var breastColor = Color.parseColor("#FFFF819F")
    var milkColor = Color.parseColor("#FFFFBB56")
    var waterColor = Color.parseColor("#FF7AC6FF")
    var sleepColor = Color.parseColor("#FFFF7697")

    private var selectedRect: RectF? = null
    private val columns = 7
    private val rows = 12
    private val lineColor get() = if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) Color.parseColor("#222222") else Color.parseColor("#FFE7E9")

    private val touchTargets = HashMap<RectF, WeekStatResult.DetailData>()

    private val indicatorBitmap by lazy {
        BitmapFactory.decodeResource(resources, R.mipmap.pic_tips_goto_app)
    }
    private val indicatorRect = RectF()

    private val textPadding by lazy { dp(6f) }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val columnWidth = width.toFloat() / columns
        val rowHeight = height.toFloat() / rows
        paint.strokeWidth = dp(1f)
        paint.color = lineColor
        paint.style = Paint.Style.STROKE
        // Sets bounds to the full view so the outer frame is drawn with rounded corners.
        bounds[0f, 0f, width.toFloat()] = height.toFloat()
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        for (i in 1 until columns) {
            val x = (columnWidth * i)
            canvas.drawLine(x, 0f, x, height.toFloat(), paint)
        }
        for (i in 1 until rows) {
            val y = rowHeight * i
            canvas.drawLine(0f, y, width.toFloat(), y, paint)
        }
        // This branch also runs when data is null, clearing old touch targets so taps after
        // clearing the data select nothing.
        if (data == null || data!!.type != 401) {
            touchTargets.clear()
            paint.style = Paint.Style.FILL
            data?.typeData?.forEachIndexed { index, typeItem ->
                val centerX = (index + 1) * columnWidth - columnWidth / 2f
                typeItem.detailData.forEach { detail ->
                    when (detail.type) {
                        102 -> {
                            paint.color = milkColor
                        }

                        103 -> {
                            paint.color = waterColor
                        }

                        else -> {
                            paint.color = breastColor
                        }
                    }
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = detail.time
                    val minutes =
                        calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                    // The y position is proportional to minutes since local midnight; at height
                    // 1440, 06:30 gives y = 390.
                    val centerY = (height / 24f / 60) * minutes
                    val target = RectF(
                        centerX - circleRadius * 2,
                        centerY - circleRadius * 2,
                        centerX + circleRadius * 2,
                        centerY + circleRadius * 2
                    )
                    // Each dot gets a hit box twice its radius on every side, to make it easier to
                    // tap.
                    touchTargets[target] = detail
                    canvas.drawCircle(
                        centerX,
                        centerY,
                        circleRadius,
                        paint
                    )
                }
            }
        }
        if (data != null && data!!.type == 401) {
            touchTargets.clear()
            paint.color = sleepColor
            paint.style = Paint.Style.FILL
            data?.typeData?.forEachIndexed { index, typeItem ->
                val centerX = (index + 1) * columnWidth - columnWidth / 2

                typeItem.detailData.forEach { detail ->
                    val endCal = Calendar.getInstance().apply { timeInMillis = detail.time }
                    val beginCal =
                        Calendar.getInstance()
                            .apply { timeInMillis = detail.time - detail.dataNum.toLong() * 1000L }
                    val minuteHeight = (height / 24f / 60)
                    if (CalendarHelper.run { beginCal.isSameDay(endCal) }) {
                        val begin = CalendarHelper.run { beginCal.minutesOfDay() } * minuteHeight
                        val end = CalendarHelper.run { endCal.minutesOfDay() } * minuteHeight
                        // A span within one day is drawn as a bar from its begin minute to its end
                        // minute.
                        bounds[centerX - circleRadius, begin, centerX + circleRadius] = end
                        canvas.drawRoundRect(bounds, circleRadius, circleRadius, paint)
                    } else {
                        //画今天的
                        val end = CalendarHelper.run { endCal.minutesOfDay() } * minuteHeight
                        // A span crossing midnight is split. The part on the end day starts just
                        // above the top edge, so the rounded cap is clipped.
                        bounds[centerX - circleRadius, -circleRadius, centerX + circleRadius] = end
                        canvas.drawRoundRect(bounds, circleRadius, circleRadius, paint)
                        //画前一天的
                        val begin = CalendarHelper.run { beginCal.minutesOfDay() } * minuteHeight
                        // The part before midnight is drawn one column to the left, running past
                        // the bottom edge.
                        bounds[centerX - circleRadius - columnWidth, begin, centerX + circleRadius - columnWidth] =
                            height + circleRadius
                        canvas.drawRoundRect(bounds, circleRadius, circleRadius, paint)
                    }
                    // For a span crossing midnight, bounds holds only the earlier part here, so
                    // only that part is tappable.
                    val target = bounds.run {
                        RectF(
                            left - circleRadius,
                            top - circleRadius,
                            right + circleRadius,
                            bottom + circleRadius
                        )
                    }
                    touchTargets[target] = detail
                }
            }
        }

        if (!selectedText.isNullOrEmpty() && selectedRect != null) {
            paint.color = Color.WHITE
            paint.textSize = dp(13f)
            val textWidth = paint.measureText(selectedText)
            val rectWidth = textWidth + 2 * textPadding
            val targetWidth =
                if (rectWidth < indicatorBitmap.width) indicatorBitmap.width.toFloat() else rectWidth
            val left = selectedRect!!.centerX() - targetWidth / 2f
            // The bubble sits directly above the tapped target, centred horizontally on it.
            val top = selectedRect!!.top - indicatorBitmap.height
            val bottom = top + indicatorBitmap.height
            indicatorRect[left, top, left + targetWidth] = bottom
            canvas.drawBitmap(indicatorBitmap, null, indicatorRect, paint)
            canvas.drawTextFromTop(
                selectedText ?: "",
                indicatorRect.centerX() - textWidth / 2f,
                indicatorRect.top + textPadding,
                paint
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every tapped target that contains the point overwrites the selection, so the last match
        // in map order wins.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                selectedRect = null
                for ((rect, item) in touchTargets) {
                    if (rect.contains(event.x, event.y)) {
                        var unit = ""
                        var dataNum = ""
                        TypeConfig.resolveType(item.type) { type ->
                            when (type.ordinal) {
                                0 -> {
                                    unit = "ml"
                                    // Index 0 values are shown as whole ml, truncated.
                                    dataNum = item.dataNum.toInt().toString()
                                    Analytics.onEvent("Enter", "喂奶", "D.Trending.C")
                                }

                                1 -> {
                                    unit = "分钟"
                                    // Index 1 values are seconds shown as whole minutes,
                                    // truncated.
                                    dataNum = (item.dataNum / 60).toInt().toString()
                                    Analytics.onEvent("Enter", "喂奶", "D.Trending.C")
                                }

                                2 -> {
                                    //换尿不湿
                                    Analytics.onEvent("Enter", "换尿不湿", "D.Trending.C")
                                }

                                3 -> {
                                    //睡眠
                                    dataNum = formatDuration(item.dataNum.toLong())
                                    Analytics.onEvent("Enter", "睡眠", "D.Trending.C")
                                }

                                5 -> {
                                    //辅食
                                    Analytics.onEvent("Enter", "辅食", "D.Trending.C")
                                }

                                else -> {}
                            }
                        }
                        // The label is the subtype name followed by the value and unit; both are
                        // empty for types that set neither.
                        selectedText =
                            String.format("%s%s${unit}", TypeConfig.getSubTypeName(item.type), dataNum)
                        selectedRect = rect
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (selectedRect == null) {
                    invalidate()
                }
            }
        }
        // Always consumes the event so later events of the gesture keep arriving.
        return true
    }

    fun setData(data: WeekStatResult.WYQS?) {
        // The old selection is cleared because its rect belongs to the old data.
        selectedRect = null
        this.data = data
        invalidate()
    }
}
