/*
 * Animates white stroke circles centred in the view. onSizeChanged seeds three ripples at a third
 * of the width, staggered 2.5 s apart. Each onDraw grows every ripple by one pixel and fades it by
 * one alpha step, then schedules the next frame 60 ms later. A ripple that passes half the width
 * minus the stroke restarts at its start radius and alpha 200, so the animation loops
 * indefinitely.
 */
package com.solnevik.babycarer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.dpToPx

class RippleView : View {

    private val strokePaint: Paint
    private var color: Int
    private var strokeWidth: Float
    private val interval: Long
    private var ripples: ArrayList<Ripple>

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint.style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = dpToPx(3f)
        interval = 60
        ripples = ArrayList()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        strokePaint.color = color
        strokePaint.strokeWidth = strokeWidth
        for (ripple in ripples) {
            // Alpha drops one step per frame and is clamped at 0. If strokeWidth is 9, a
            // 300px-wide view grows a ripple from 100 past 141 in about 42 frames, so it resets
            // with its alpha only down to about 158.
            if (--ripple.alpha <= 0) ripple.alpha = 0
            strokePaint.alpha = ripple.alpha
            ripple.radius++
            if (ripple.radius > width / 2 - strokeWidth) {
                ripple.radius = width / 3f
                ripple.alpha = 200
            }
            canvas.drawCircle(
                cx,
                cy,
                ripple.radius,
                strokePaint
            )
        }
        // This self-rescheduling call is the animation's only clock.
        postInvalidateDelayed(interval)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing first restarts the animation from a single ripple whenever the size changes.
        ripples.clear()
        val startRadius = width / 3f
        ripples.add(Ripple(startRadius))
        postDelayed({ ripples.add(Ripple(startRadius)) }, 2500)
        postDelayed({ ripples.add(Ripple(startRadius)) }, 5000)
    }

    inner class Ripple(var radius: Float) {
        var alpha = 200
    }
}
