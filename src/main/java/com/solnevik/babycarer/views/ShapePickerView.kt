/*
 * Extends a text picker with a pill drawn behind its text. The pill spans the full width, is
 * centred vertically, and uses a corner radius of half its height, so its ends are semicircular.
 * Setting shapeHeight stores the value and calls refresh.
 */
package com.solnevik.babycarer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import me.simple.picker.widget.TextPickerView
import unnamed.dip
import unnamed.refresh

class ShapePickerView : TextPickerView {

    var shapeHeight = dip(40f)
        set(value) {
            field = value
            refresh()
        }
    private val rect: RectF
    private val paint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        // Ensures onDraw runs, so the pill is painted.
        setWillNotDraw(false)
        rect = RectF()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    fun getColor(): Int {
        return ContextCompat.getColor(context, R.color.color_E9EBF2_1A2E57)
    }

    override fun onDraw(canvas: Canvas) {
        // With a height of 200 and shapeHeight 40, the pill spans 80 to 120 with a corner radius
        // of 20.
        val top = height / 2f - shapeHeight / 2f
        val bottom = top + shapeHeight
        rect.set(0f, top, width.toFloat(), bottom)
        paint.color = getColor()
        canvas.drawRoundRect(
            rect, shapeHeight / 2f, shapeHeight / 2f,
            paint
        )
        super.onDraw(canvas)
    }
}
