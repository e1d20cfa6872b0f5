/*
 * Medium text view for dialog items with a fixed gray color and text size. init runs after the
 * superclass has applied XML attributes, so this color and size override any set there.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.views.tv.AppMediumTextView
import unnamed.dp

/**
 * @description: 弹框TextView
 */
class DialogItemTextView(context: Context, attr: AttributeSet?) :
    AppMediumTextView(
        context, attr,
    ) {
    init {
        setTextColor(ContextCompat.getColor(context, R.color.color_gray_33))
        // COMPLEX_UNIT_PX uses the value from dp(14f) as raw pixels, so the size is not scaled by
        // the user's font setting.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dp(14f))
    }
}
