/*
 * LinearLayoutCompat that holds indicator selection state (a selected index, selected and
 * unselected color resource ids, and an onSelected callback) along with a lazily created inflater.
 * The shown class only stores these values.
 */
package com.solnevik.babycarer.views.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import com.solnevik.babycarer.R

/**
 * @ClassName AppIndicatorView
 */
class AppIndicatorView : LinearLayoutCompat {
    var selectedIndex: Int = 0
    var selectedColorResId: Int = R.color.indicator_selected
    var unSelectedColorResId: Int = R.color.indicator_gray

    var onSelected: ((index: Int) -> Unit)? = null
    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
