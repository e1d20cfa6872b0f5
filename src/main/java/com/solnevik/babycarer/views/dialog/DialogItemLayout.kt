/*
 * Base layout for dialog option rows: vertical, with a selector background and padding of dp(16f)
 * vertically and dp(12f) horizontally. Subclass init blocks run after this one, so
 * DialogEditTextLayout can override the padding.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.babycarer.R
import unnamed.dp

/**
 * @description: 弹窗选项条目布局
 */
open class DialogItemLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    LinearLayoutCompat(context, attr) {

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.selector_item_option_dialog)
        val paddingV = dp(16f).toInt()
        val paddingH = dp(12f).toInt()
        setPadding(paddingH, paddingV, paddingH, paddingV)
    }

}
