// Stands in for AVLoadingIndicatorView's animated drawable (com.wang.avi.Indicator).
package com.wang.avi

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

abstract class Indicator : Drawable(), Animatable {
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = android.graphics.Color.WHITE }
    private var animators: List<ValueAnimator> = emptyList()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    /** The animators that drive the drawing; each calls invalidateSelf as it moves. */
    abstract fun onCreateAnimators(): List<ValueAnimator>

    abstract fun draw(canvas: Canvas, paint: Paint)

    override fun draw(canvas: Canvas) = draw(canvas, paint)

    override fun start() {
        if (isRunning) return
        // New animators are made on every start here; the library makes them once and restarts the
        // same ones.
        animators = onCreateAnimators()
        animators.forEach { it.start() }
        invalidateSelf()
    }

    override fun stop() {
        animators.forEach { it.end() }
        animators = emptyList()
    }

    override fun isRunning(): Boolean = animators.any { it.isRunning }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
