/*
 * Reports each scroll change to an optional listener as a direction, true when moving down;
 * changes that leave the vertical offset unchanged are not reported.
 */
package com.solnevik.babycarer.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class AppNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {

    var onScrollChangedListener: ((isScrollDown: Boolean) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (t != oldt) {
            onScrollChangedListener?.invoke(t > oldt)
        }
    }
}
