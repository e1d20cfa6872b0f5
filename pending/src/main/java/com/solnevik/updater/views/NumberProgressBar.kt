package com.solnevik.updater.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * 下载进度条，右侧显示百分比；进度以字节数给出，按百分比显示。
 */
class NumberProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    private var total = 0L

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.RIGHT
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    init {
        max = 100
    }

    fun setMax(total: Long) {
        this.total = total
    }

    fun setProgress(progress: Long) {
        setProgress(if (total > 0) (progress * 100 / total).toInt() else 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText("$progress%", (width - paddingRight).toFloat(), y, textPaint)
    }
}
