/*
 * Header strip for dialogs: a vertical, horizontally centred stack on the bg_top_round_16_white
 * background. It has 16dp top and 8dp bottom padding and keeps the side padding from the XML.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.babycarer.R
import unnamed.dp

class DialogTopBar : LinearLayoutCompat {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundResource(R.drawable.bg_top_round_16_white)
        val paddingTop = dp(16f).toInt()
        val paddingBottom = dp(8f).toInt()
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}
