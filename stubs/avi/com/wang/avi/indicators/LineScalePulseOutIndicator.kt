// Stands in for AVLoadingIndicatorView's pulsing bars (com.wang.avi.indicators.LineScalePulseOutIndicator): five bars whose heights pulse out from the middle.
package com.wang.avi.indicators

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.wang.avi.Indicator

class LineScalePulseOutIndicator : Indicator() {
    private val scales = FloatArray(5) { 1f }
    private val rect = RectF()

    override fun draw(canvas: Canvas, paint: Paint) {
        val b = bounds
        val barWidth = b.width() / 9f
        for (i in scales.indices) {
            val half = b.height() / 2f * scales[i]
            val left = b.left + barWidth * (2 * i)
            rect.set(left, b.exactCenterY() - half, left + barWidth, b.exactCenterY() + half)
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint)
        }
    }

    override fun onCreateAnimators(): List<ValueAnimator> {
        // The middle bar leads, the outer ones follow.
        val delays = longArrayOf(400, 200, 0, 200, 400)
        return scales.indices.map { i ->
            ValueAnimator.ofFloat(1f, 0.4f, 1f).apply {
                duration = 900
                repeatCount = ValueAnimator.INFINITE
                startDelay = delays[i]
                addUpdateListener {
                    scales[i] = it.animatedValue as Float
                    invalidateSelf()
                }
            }
        }
    }
}
