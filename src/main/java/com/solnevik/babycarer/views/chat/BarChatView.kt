/*
 * Draws a weekly bar chart on top of the grid from ChatView. setData turns one
 * WeekFeedResult.DataItem into y labels, day labels and one DataItem per day, fixes maxDataNum and
 * requests a redraw. onDraw lets the base class draw the grid first. It then puts each bar in the
 * same slot as its x label, scaled against maxDataNum, and writes its value above it. The
 * inherited mPaint is shared, so its shader and alignment are reset after use.
 */
package com.solnevik.babycarer.views.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.WeekFeedResult
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import kotlin.math.ceil
import unnamed.dp2px
import unnamed.drawTextFromBottom
import unnamed.textHeight

class BarChatView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null
) : ChatView(context, attributes) {

    /**
     * One bar: its value, the label drawn above it, and a rect and gradient that onDraw fills in;
     * the same rect is reused on every draw.
     */
    @Keep
    class DataItem(
        val dataNum: Float, /* 数据 */
        val text: String, /* 文本 */
        val rect: RectF = RectF(), /* 位置 */
        var shader: Shader? = null
    ) {

        /**
         * The gradient is built once, from the rect and colors present on the first draw; later
         * changes to either do not rebuild it, while bars from a new setData call get a fresh one.
         */
        fun createShader(startColor: Int, endColor: Int) {
            if (shader == null) {
                shader = LinearGradient(
                    rect.centerX(),
                    rect.top,
                    rect.centerX(),
                    rect.bottom,
                    startColor,
                    endColor,
                    Shader.TileMode.CLAMP
                )
            }
        }

    }

    private val dataItems = arrayListOf<DataItem>()

    // 柱形的宽度
    var rectWidth = dp2px(13f)

    // 柱子顶部文字的大小
    var indicatorTextSize = dp2px(12f)

    // 圆角的半径
    var rectRadius = dp2px(3f)

    // 柱子顶部文字和柱子的距离
    var textMargin = dp2px(2f)

    // 柱子顶部文字颜色
    var indicatorTextColor = Color.BLACK

    // 渐变色的开始和结束
    var startColor: Int = Color.BLACK
    var endColor: Int = Color.BLACK

    var maxDataNum = 5f

    /**
     * Non-null data needs a non-empty detailData, since maxOf throws on an empty list.
     */
    fun setData(data: WeekFeedResult.DataItem?, isTimes: Boolean = false) {
        if (data == null) {
            maxDataNum = if (isTimes) 100f else 5f
        } else if (isTimes) {
            maxDataNum = data.detailData.maxOf { it.num }
            if (maxDataNum < 5f) {
                maxDataNum = 5f
            }
        } else {
            maxDataNum = data.detailData.maxOf { it.dataNum }
            // Rounds up to a multiple of 250: 730 / 250 = 2.92, ceil gives 3, so the scale is 750.
            maxDataNum = ceil(maxDataNum / 5f / 50f) * 50 * 5
            if (maxDataNum < 100f) {
                maxDataNum = 100f
            }
        }

        // With no data the existing bars are cleared and a redraw is requested.
        if (data == null) {
            // 初始化无数据
            val yItems = arrayListOf<ChatItem>()
            yItems.add(ChatItem("5次", yTextColor))
            yItems.add(ChatItem("4次", yTextColor))
            yItems.add(ChatItem("3次", yTextColor))
            yItems.add(ChatItem("2次", yTextColor))
            yItems.add(ChatItem("1次", yTextColor))
            yItems.add(ChatItem("0次", yTextColor))
            setYItems(yItems)
            val xItems = arrayListOf<ChatItem>()
            // Works on a copy, so the firstDay.add calls below leave todayCal unchanged.
            val firstDay = CalendarHelper.startOfWeek(CalendarHelper.copy(todayCal))
            for (i in 0 until 7) {
                val textColor: Int
                val text = CalendarHelper.formatCalendar(firstDay, CalendarHelper.monthDayFormat)
                if (CalendarHelper.isSameDay(firstDay, todayCal)) {
                    textColor = toDayTextColor
                    xItems.add(ChatItem("今天", textColor))
                } else {
                    textColor = xTextColor
                    xItems.add(ChatItem(text, textColor))
                }

                firstDay.add(Calendar.DATE, 1)
            }
            setXItems(xItems)
            this.dataItems.clear()
            invalidate()
        } else {
            val unit = if (isTimes) "次" else "ml"
            // y轴刻度
            val yTextColor = ContextCompat.getColor(context, R.color.text_gray48)
            // 计算每一个h
            val gapValue = ceil(maxDataNum / yGapCount)
            // Y轴刻度
            val yItems = arrayListOf<ChatItem>()
            for (i in 0..yGapCount) {
                val text = "%s$unit".format((i * gapValue).toInt())
                // Inserted at index 0 so the list runs from the largest value down to 0, since
                // ChatView draws the first y item at the top.
                yItems.add(0, ChatItem(text, yTextColor))
            }
            setYItems(yItems)
            // The scale becomes the top label's value, so a bar equal to it reaches the top grid
            // line.
            maxDataNum = gapValue * yGapCount

            // x轴刻度
            val xTextColor = ContextCompat.getColor(context, R.color.text_gray36)
            val xItems = arrayListOf<ChatItem>()

            // 计算每一个数据
            val dataItems = arrayListOf<DataItem>()
            data.detailData.forEach {
                val dataNum = if (isTimes) it.num else it.dataNum
                var text = CalendarHelper.reformatDate(
                    it.yearTime,
                    CalendarHelper.monthDayFormat,
                    CalendarHelper.dateFormat
                )
                val textColor: Int
                // yearTime must be in dateFormat to match todayDate.
                if (it.yearTime == todayDate) {
                    textColor = toDayTextColor
                    text = "今天"
                } else {
                    textColor = xTextColor
                }
                xItems.add(ChatItem(text, textColor))

                if (it.dataNum <= 0f) {
                    // 高度为0
                    dataItems.add(DataItem(dataNum, ""))
                } else {
                    val numStr = "%s$unit".format(dataNum.toInt())
                    dataItems.add(DataItem(dataNum, numStr))
                }
            }
            setXItems(xItems)

            // The field is refilled rather than reassigned; the local list of the same name
            // shadows it, hence this.
            this.dataItems.clear()
            this.dataItems.addAll(dataItems)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Restores the axis size left changed by the previous draw's value text, so the half text
        // height matches the one ChatView used to offset its lines.
        mPaint.textSize = textSize
        // 文字高度的一半
        val text14Height: Float = mPaint.textHeight() / 2f
        // 底部下沉距离
        val bottomHeight: Float = barLineSize + text14Height

        // 高度，顶部还有一个留白区域
        val realHeight = height - marginBottom - marginTop

        // 每一个矩形占据的空间范围
        val itemWidth: Float = (width - marginLeft) / dataItems.size

        // 计算一下y坐标轴的距离
        val returnYHeight = height - marginBottom + bottomHeight
        // returnYHeight equals the y of ChatView's lowest dashed line (last label at height -
        // marginBottom, line half a text height plus barLineSize below), so bars stand on it; with
        // no items this loop does not run and itemWidth goes unused.
        dataItems.forEachIndexed { index, item ->
            val centerX: Float =
                marginLeft + (itemWidth / 2f + index * itemWidth)

            val leftX: Float = centerX - rectWidth / 2f
            // Height is proportional to value: with realHeight 300px and maxDataNum 750, a value
            // of 300 gives a bar 120px tall.
            val topY = returnYHeight - (item.dataNum * (realHeight / maxDataNum))

            item.rect.set(leftX, topY, leftX + rectWidth, returnYHeight)

            // 绘制矩形
            item.createShader(startColor, endColor)
            mPaint.shader = item.shader
            canvas.drawRoundRect(item.rect, rectRadius, rectRadius, mPaint)
            // Cleared so the value text is not painted with the gradient.
            mPaint.shader = null

            // 顶部文字
            // 绘制顶部指示文字
            mPaint.color = indicatorTextColor
            mPaint.textSize = indicatorTextSize
            mPaint.textAlign = Paint.Align.CENTER
            canvas.drawTextFromBottom(
                item.text,
                centerX,
                item.rect.top - textMargin,
                mPaint
            )
        }
        mPaint.textAlign = Paint.Align.LEFT
    }
}
