/*
 * Draws a column of dashed horizontal guide lines whose colour follows a trend level. setData
 * stores the level and invalidates, and each onDraw asks getDashLineColor for the colour, so a new
 * level shows on the next draw. Width is fixed at 8dp; height comes from the parent's measure
 * spec.
 */
package com.solnevik.babycarer.views.feed

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import unnamed.dp

// 显示虚线
 class FootTrendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rowSpacing = dp(25f)

    companion object {
        private const val zero = 0
    }

    // 当前趋势级别
    private var trendLevel = zero

    private val dashEffect by lazy {
        DashPathEffect(floatArrayOf(dp(4f), dp(2f)), 0f)
    }
    // 布局参数
    private val viewWidth = dp(8f) // 视图宽度
    private val viewHeight = dp(600f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 绘制虚线
        linePaint.apply {
            pathEffect = dashEffect
            color = getDashLineColor()
        }

        // Twenty-five lines, i from 0 to 24, at 0, 25, … 600dp.
        for(i in 0..24) {
            val y = rowSpacing * i
            canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
        }
        // Cleared because linePaint is a field kept between draws.
        linePaint.pathEffect = null


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = viewWidth
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(desiredWidth.toInt(), desiredHeight)
    }

    /**
     * 设置趋势级别并重绘
     */
    fun setData(level: Int) {
        this.trendLevel = level
        invalidate() // 触发重绘
    }

    /**
     * 获取虚线颜色（根据当前级别）
     */
    private fun getDashLineColor(): Int {
        // Levels 2 and 3 each pick their own colour; any other level, including the initial 0,
        // uses cl_d4c8b6.
        return when (trendLevel) {
            2 -> ContextCompat.getColor(getContext(), R.color.cl_ffca9a)
            3 -> ContextCompat.getColor(getContext(), R.color.cl_71d08d)
            else -> ContextCompat.getColor(getContext(), R.color.cl_d4c8b6)
        }
    }
}
