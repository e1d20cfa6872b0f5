/*
 * Draws two pulsing concentric circles in the constructor's color, centered in the bounds. Each
 * ring has its own endlessly repeating ValueAnimator that moves its scale from 0.8 to 1 and
 * invalidates the drawable on every frame. setAnimating starts or cancels both animators. draw
 * only reads the stored scales, so when stopped the rings stay at their last size, and before any
 * start they have scale 0 and draw nothing visible.
 */
package com.solnevik.babycarer.impl

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RoundedBackgroundDrawable(private val color: Int) : Drawable() {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val bounds = RectF()
    private val animators = mutableListOf<ValueAnimator>()
    private val scales = mutableListOf<Float>()
    private val gradient: Shader by lazy {
        val startColor = Color.parseColor("#DBB1FF")
        val endColor = Color.parseColor("#BE7DFE")
        LinearGradient(
            0f,
            bounds.centerY(),
            bounds.width(),
            bounds.centerY(),
            startColor,
            endColor,
            Shader.TileMode.CLAMP,
        )
    }
    /**
     * This value is the delay between ring starts, not the pulse length, which is 1500 ms per
     * cycle.
     */
    private val duration = 1000L
    private val ringCount = 2
    private var baseAlpha = 255

    init {
        for (i in 0 until ringCount) {
            scales.add(0f)
            val animator = ValueAnimator.ofFloat(0.8f, 1f).apply {
                this.duration = 1500L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                // Ring 0 starts at once and ring 1 after 1000 ms; the delay applies only before
                // the first cycle, so the two rings stay out of phase while repeating.
                startDelay = this@RoundedBackgroundDrawable.duration * i
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    //通知重新绘制
                    scales[i] = scale
                    invalidateSelf()
                }
            }
            animators.add(animator)
        }
    }

    fun setAnimating(animating: Boolean) {
        if (animating) {
            animators.forEach {
                it.start()
            }
            invalidateSelf()
        } else {
            animators.forEach {
                it.cancel()
            }
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        // Bounds are read again on each draw, so the circles follow the current bounds even
        // without a bounds change.
        bounds.set(getBounds())
        paint.shader = null
        for (i in 0 until ringCount) {
            // Setting the color also resets the paint's alpha, so the alpha has to be assigned
            // after it on each pass.
            paint.color = color
            // Multiplying before dividing keeps integer precision: with baseAlpha 255, ring 0 gets
            // 70 and ring 1 gets 140; with 128, they get 35 and 70.
            paint.alpha = 70 * (i + 1) * baseAlpha / 255
            val originWidth = bounds.width() / 2f
            // The radius comes from the width alone: with bounds 200 wide, it ranges from 80 to
            // 100, even if the bounds are shorter than that.
            val width = originWidth * scales[i]
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), width, paint)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    override fun setAlpha(alpha: Int) {
        // The draw loop recomputes paint.alpha from baseAlpha, so baseAlpha is the value that
        // actually scales both rings.
        baseAlpha = alpha
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
