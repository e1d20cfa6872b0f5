/*
 * Clips its children to a rounded rectangle with corner radius radius, rebuilt from the current
 * width and height on every dispatchDraw so it follows size changes. Only child drawing is
 * clipped, because the layout's own background is drawn before dispatchDraw.
 */
package com.solnevik.babycarer.views.clip

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.dp

/**
 * @description: 线性布局
 */
class ClipLinearLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayout(context, attr) {
    private val clipRect = RectF()

    private val clipPath = Path()

    /**
     * Changing radius takes effect on the next draw, since the property does not invalidate the
     * view.
     */
    var radius = dp(20f)


    override fun dispatchDraw(canvas: Canvas) {
        clipRect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }
}
