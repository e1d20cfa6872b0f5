// Stands in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView): a view drawing its animated indicator.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.wang.avi.indicators.LineScalePulseOutIndicator

/**
 * Layout attributes are not read here, so indicatorName and indicatorColor set in XML have no
 * effect, unlike the library, which takes them from attrs.
 */
open class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    // The app shows only the pulsing bars, so they are the indicator unless one is set.
    var indicator: Indicator = LineScalePulseOutIndicator()
        set(value) {
            field.callback = null
            field = value
            value.callback = this
            requestLayout()
        }

    init {
        indicator.callback = this
    }

    fun show() {
        visibility = VISIBLE
        indicator.start()
    }

    fun hide() {
        indicator.stop()
        visibility = GONE
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === indicator || super.verifyDrawable(who)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        indicator.setBounds(paddingLeft, paddingTop, w - paddingRight, h - paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        indicator.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        indicator.stop()
        super.onDetachedFromWindow()
    }
}
