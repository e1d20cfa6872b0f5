/*
 * Paints a rounded, full-width highlight band behind this layout's children, centred vertically.
 * The band's corner radius and height are read from XML attributes in the constructor. Changing
 * either public value later does not trigger a redraw by itself.
 */
package com.solnevik.babycarer.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R

class PickerViewWrapper : LinearLayoutCompat {

    var radius = 0f
    var itemHeight = 0f
    private val rect: RectF
    private val paint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // ViewGroups skip onDraw by default; without this the band is never painted.
        setWillNotDraw(false)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PickerViewWrapper)
        radius = typedArray.getDimension(R.styleable.PickerViewWrapper_radius, 0f)
        itemHeight = typedArray.getDimension(R.styleable.PickerViewWrapper_item_height, 0f)
        typedArray.recycle()
        rect = RectF()
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    fun getColor(): Int {
        return ContextCompat.getColor(context, R.color.color_E9EBF2_1A2E57)
    }

    override fun onDraw(canvas: Canvas) {
        // A 300px-tall view with itemHeight 60 gives a band from 120 to 180; itemHeight 0 draws
        // nothing visible.
        val top = height / 2f - itemHeight / 2f
        val bottom = top + itemHeight
        rect.set(0f, top, width.toFloat(), bottom)
        paint.color = getColor()
        canvas.drawRoundRect(rect, radius, radius, paint)
        super.onDraw(canvas)
    }
}
