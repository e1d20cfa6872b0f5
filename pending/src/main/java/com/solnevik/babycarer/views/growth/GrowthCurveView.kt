package com.solnevik.babycarer.views.growth

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.solnevik.babycarer.beans.resp.GrowthCurveResult
import com.solnevik.babycarer.helpers.GrowthCurveHelper
import unnamed.dpToPx

/**
 * The baby's height, weight or head values over 13 months, one column a month, on the scale of the
 * chosen standard (1 WHO, 2 卫健委) for the baby's sex.
 */
class GrowthCurveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /** 1 height, 2 weight, 3 head. */
    var type = 1

    /** 1 boy, otherwise girl. */
    var sex = 1

    var dataType = 1
        set(value) {
            field = value
            invalidate()
        }

    private var data: List<GrowthCurveResult.DetailData> = emptyList()
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFEEEEEE") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF999999")
        textSize = context.dpToPx(10f)
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FFFF7697")
        style = Paint.Style.STROKE
        strokeWidth = context.dpToPx(2f)
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF7697") }

    fun setData(list: List<GrowthCurveResult.DetailData>) {
        data = list
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), context.dpToPx(260f).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data.isEmpty()) return
        val firstMonth = data.first().month
        // The helper's tables are read by standard first, then by sex (1 boy).
        val ticks = GrowthCurveHelper.buildAxisTicks(dataType, type, firstMonth, if (sex == 1) 1 else 2)
        val top = context.dpToPx(12f)
        val bottom = height - context.dpToPx(6f)
        val min = ticks.first().toFloat()
        val max = ticks.last().toFloat()
        fun y(value: Float) = bottom - (value - min) / (max - min) * (bottom - top)
        ticks.forEach { tick ->
            val lineY = y(tick.toFloat())
            canvas.drawLine(0f, lineY, width.toFloat(), lineY, gridPaint)
            canvas.drawText(tick.toString(), 0f, lineY - context.dpToPx(2f), textPaint)
        }
        val column = width / 13f
        val path = Path()
        var started = false
        data.filter { it.dataNum > 0f }.forEach {
            val x = (it.month - firstMonth + 0.5f) * column
            val pointY = y(it.dataNum.coerceIn(min, max))
            if (started) path.lineTo(x, pointY) else path.moveTo(x, pointY)
            started = true
            canvas.drawCircle(x, pointY, context.dpToPx(3f), dotPaint)
        }
        canvas.drawPath(path, linePaint)
    }
}
