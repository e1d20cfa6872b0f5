/*
 * Draws the shared chart grid: each y label at the left with a dashed line across the full width
 * under it, and each x label along the bottom edge. setXItems and setYItems only replace the lists
 * and do not redraw, so callers invalidate themselves. Columns are equal slots right of
 * marginLeft, a layout subclasses reuse to align their drawing. mPaint is public and shared with
 * subclasses, so each pass sets the color, size, effect and alignment it needs.
 */
package com.solnevik.babycarer.views.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.helpers.CalendarHelper
import java.util.Calendar
import unnamed.dp2px
import unnamed.drawAlignedText
import unnamed.drawTextFromBottom
import unnamed.textHeight

open class ChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @Keep
    class ChatItem(val text: String, val textColor: Int)

    var yGapCount = 5

    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 强调色
     */
    var accentColor: Int = Color.BLACK

    /**
     * Dashes 5dp long with 2dp gaps, built on first use.
     */
    private val dashPathEffect by lazy {
        DashPathEffect(floatArrayOf(dp2px(5f), dp2px(2f)), 0f)
    }

    var barLineSize = dp2px(1f)
    var textSize = dp2px(11f)

    private val xItems = arrayListOf<ChatItem>()
    private val yItems = arrayListOf<ChatItem>()

    /**
     * 初始化X轴标签颜色
     */
    var xTextColor = ContextCompat.getColor(context, R.color.text_gray36)

    /**
     * Y轴文字的颜色
     */
    var yTextColor = ContextCompat.getColor(context, R.color.text_gray48)

    /**
     * 今天的文字颜色
     */
    var toDayTextColor = ContextCompat.getColor(context, R.color.text_gray48)

    /**
     * X轴底部距离view底部的偏移
     */
    private val bottomMargin = dp2px(5f)

    /**
     * View左边距，用于展示数值文字
     */
    val marginLeft = dp2px(25f)

    /**
     * 图表距离顶部的边距
     */
    val marginTop = dp2px(8f)

    /**
     * 底部坐标区域高度
     */
    val marginBottom = dp2px(30f)


    /**
     * Read once at construction; todayDate is its dateFormat string, which BarChatView compares
     * with data dates.
     */
    val todayCal = Calendar.getInstance()
    var todayDate = CalendarHelper.formatCalendar(todayCal, CalendarHelper.dateFormat)

    fun setXItems(items: ArrayList<ChatItem>) {
        xItems.clear()
        xItems.addAll(items)
    }

    fun setYItems(items: ArrayList<ChatItem>) {
        yItems.clear()
        yItems.addAll(items)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算y轴高度
        val verticalGapHeight = (height - marginBottom - marginTop) / (yItems.size - 1)
        // 绘图
        mPaint.strokeWidth = barLineSize
        mPaint.textSize = textSize
        // Rows split the height between marginTop and marginBottom into yItems.size - 1 gaps, so
        // at least two y items are needed; six labels over 300px are 60px apart, each line half a
        // text height plus barLineSize below its label.
        val underLinePos: Float = mPaint.textHeight() / 2f + barLineSize
        yItems.forEachIndexed { index, item ->
            // 绘制y轴文字和虚线
            mPaint.color = item.textColor
            mPaint.pathEffect = null
            // The first y item lands at marginTop and the last at height - marginBottom.
            val ty: Float = index * verticalGapHeight + marginTop
            canvas.drawAlignedText(item.text, 0f, ty, mPaint, Paint.Align.LEFT)

            // 绘制虚线
            mPaint.pathEffect = dashPathEffect
            mPaint.color = accentColor
            canvas.drawLine(
                0f,
                ty + underLinePos,
                this.width.toFloat(),
                ty + underLinePos,
                mPaint
            )
        }

        // 计算每一个item的宽度
        mPaint.pathEffect = null
        mPaint.color = accentColor

        // Each x label is centred in an equal slot right of marginLeft; an empty list skips the
        // loop below.
        val itemWidth: Float = (width - marginLeft) / xItems.size

        // 底部标示
        xItems.forEachIndexed { index, item ->
            // 计算x轴上每个数值的坐标
            val originXStart: Float = itemWidth / 2f + index * itemWidth + marginLeft

            // 绘制x轴文字
            mPaint.color = item.textColor
            mPaint.textSize = textSize
            mPaint.textAlign = Paint.Align.CENTER
            canvas.drawTextFromBottom(
                item.text,
                originXStart,
                height.toFloat(),
                mPaint
            )
        }
        // Resets alignment for subclasses that draw after super.onDraw.
        mPaint.textAlign = Paint.Align.LEFT
    }
}
