/*
 * Scrollable dialog body that adds 12dp padding above and below its content and keeps the left and
 * right padding from the XML.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import unnamed.dp

class DialogScrollView : NestedScrollView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val padding = dp(12f).toInt()
        setPadding(paddingLeft, padding, paddingRight, padding)
    }
}
