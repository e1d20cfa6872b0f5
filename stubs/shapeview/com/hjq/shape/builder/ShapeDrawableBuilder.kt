// Stands in for ShapeView's (com.hjq.shape) ShapeDrawableBuilder: a view's rounded, filled and stroked background.
package com.hjq.shape.builder

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeDrawableBuilder(private val view: View) {
    private var solidColor = 0
    private var gradientColors: IntArray? = null
    private var radius = 0f
    private var strokeWidth = 0

    fun setSolidColor(color: Int) = apply { solidColor = color }

    fun setGradientColor(colors: IntArray?) = apply { gradientColors = colors }

    fun setRadius(radius: Float) = apply { this.radius = radius }

    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    /** Sets the built shape as the view's background. */
    fun intoBackground() {
        view.background = GradientDrawable().apply {
            val colors = gradientColors
            if (colors != null && colors.size > 1) this.colors = colors else setColor(solidColor)
            cornerRadius = radius
            // The stroke takes the fill colour here, while ShapeView's builder keeps a separate
            // stroke colour.
            setStroke(strokeWidth, solidColor)
        }
    }
}
