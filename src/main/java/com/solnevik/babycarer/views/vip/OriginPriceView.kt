/*
 * Draws a price as normal text, then a diagonal strike line across it using the text's own paint,
 * so the line takes the text color.
 */
package com.solnevik.babycarer.views.vip

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ViewUtils

/**
 * 原价 - 绘制斜向删除线
 */
class OriginPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val lineWidth by lazy { ViewUtils.dpToPx(this, 1f) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.strokeWidth = lineWidth

        // 从左上三分之一处画到右下三分之一处
        val padding = height / 3f
        // For a height of 30, padding is 10, so the line runs from (0,10) to (width,20).
        canvas.drawLine(0f, padding, width.toFloat(), height - padding, paint)
    }
}
