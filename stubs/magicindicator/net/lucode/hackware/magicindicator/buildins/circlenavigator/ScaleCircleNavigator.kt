// Stands in for MagicIndicator's dot row (net.lucode.hackware.magicindicator.buildins.circlenavigator.ScaleCircleNavigator): one dot a page, the selected one larger.
package net.lucode.hackware.magicindicator.buildins.circlenavigator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Draws a centred row of dots, the current one larger and in the selected colour; unlike the
 * library, it ignores scroll progress and redraws only when a page is selected.
 */
open class ScaleCircleNavigator(context: Context) : View(context), IPagerNavigator {
    private var circleCount = 0
    private var maxRadius = 0
    private var minRadius = 0
    private var circleSpacing = 0
    private var normalColor = 0
    private var selectedColor = 0
    private var current = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCircleCount(count: Int) {
        circleCount = count
    }

    fun setMaxRadius(radius: Int) {
        maxRadius = radius
    }

    fun setMinRadius(radius: Int) {
        minRadius = radius
    }

    fun setCircleSpacing(spacing: Int) {
        circleSpacing = spacing
    }

    fun setNormalCircleColor(color: Int) {
        normalColor = color
    }

    fun setSelectedCircleColor(color: Int) {
        selectedColor = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rowWidth = circleCount * 2 * maxRadius + (circleCount - 1).coerceAtLeast(0) * circleSpacing
        var x = (width - rowWidth) / 2f + maxRadius
        for (i in 0 until circleCount) {
            paint.color = if (i == current) selectedColor else normalColor
            canvas.drawCircle(x, height / 2f, (if (i == current) maxRadius else minRadius).toFloat(), paint)
            x += 2 * maxRadius + circleSpacing
        }
    }

    override fun onAttachToMagicIndicator() {
        invalidate()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun notifyDataSetChanged() {
        invalidate()
    }
}
