package com.solnevik.babycarer.views.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import androidx.core.view.iterator
import unnamed.clickNoRepeat

/**
 * @ClassName TitleIndicatorView
 */
class TitleIndicatorView : LinearLayoutCompat {
    var selectedIndex: Int = 0
    var selectedColorResId: Int = R.color.purple
    var unSelectedColorResId: Int = R.color.indicator_dark_gray
    var selectedBgResId: Int = R.drawable.shape_purple
    var unSelectedBgResId: Int = R.drawable.shape_light_purple


    var canClick = true

    var onSelected: ((index: Int) -> Unit)? = null
    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * When canClick is false every selection is ignored, including the initial one from setTitles,
     * and onSelected never fires.
     */
    fun selectIndex(index: Int) {

        if (!canClick) {
            return
        }

        this.selectedIndex = index
        var startIndex = 0
        val iterator = this.iterator()
        while (iterator.hasNext()) {
            val view = iterator.next()
            val color: Int
            val backgroundResId: Int
            // Children are matched by their order, so the index must line up with the order of the
            // titles passed to setTitles.
            if (startIndex == index) {
                color = ContextCompat.getColor(context, selectedColorResId)
                backgroundResId = selectedBgResId
            } else {
                color = ContextCompat.getColor(context, unSelectedColorResId)
                backgroundResId = unSelectedBgResId
            }
            // Children without title_text_view are still counted but get no styling.
            val tv = view.findViewById<TextView>(R.id.title_text_view)
            tv?.setTextColor(color)
            tv?.setBackgroundResource(backgroundResId)
            startIndex++
        }

        // Fires even if the index was already selected; an index outside the range styles nothing
        // as selected.
        onSelected?.invoke(index)
    }


    fun setTitles(index: Int,titles: ArrayList<String>) {
        // Replaces all old items, so each call rebuilds the list from scratch.
        removeAllViews()
        var startIndex = 0
        titles.forEach {
            val view = layoutInflater.inflate(R.layout.layout_title_indicator, this, false)
            view.findViewById<TextView>(R.id.title_text_view)?.text = it
            // Captures a fixed copy, because startIndex keeps growing after the click lambda is
            // created.
            val itemIndex = startIndex
            view.clickNoRepeat {
                selectIndex(itemIndex)
            }
            addView(view)
            startIndex++
        }
        // Applies the initial styling and reports the starting index through onSelected.
        selectIndex(index)
    }


}
