// Stands in for ShapeView's (com.hjq.shape) ShapeLinearLayout: a LinearLayout whose background a ShapeDrawableBuilder draws.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * This stub never reads shape attributes from the layout XML, so nothing is drawn until
     * intoBackground is called; ShapeView applies those attributes when the view is built.
     */
    val shapeDrawableBuilder = ShapeDrawableBuilder(this)
}
