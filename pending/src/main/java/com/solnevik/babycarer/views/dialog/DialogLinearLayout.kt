package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.solnevik.babycarer.R

/**
 * Vertical container that puts the 12dp divider drawable only between children, never before the
 * first or after the last.
 */
class DialogLinearLayout : LinearLayoutCompat {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_vertical_12)
        showDividers = SHOW_DIVIDER_MIDDLE

        val horizontalPadding = SizeUtils.dp2px(15f)
        // Only horizontal padding is forced to 15; top and bottom keep whatever the layout
        // attributes set.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
    }
}
