// Stands in for MagicIndicator's tab row (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator): the adapter's titles in a scrolling row, one selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Rebuilds its title row on each adapter set or attach, in a scroll view unless adjust mode splits
 * the width, and falls back to the first title when the selection runs past the list. Unlike the
 * library, it drops the adapter's indicator and ignores scroll progress, so titles change only on
 * page selection.
 */
open class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Tabs share the width equally instead of scrolling. */
    var isAdjustMode = false

    var currentIndex = 0
        private set

    private val titles = mutableListOf<IPagerTitleView>()
    private val row = LinearLayout(context)

    /** Space before the first and after the last title, inside the scrolling row. */
    fun setLeftPadding(padding: Int) = row.setPadding(padding, row.paddingTop, row.paddingRight, row.paddingBottom)

    fun setRightPadding(padding: Int) = row.setPadding(row.paddingLeft, row.paddingTop, padding, row.paddingBottom)

    override fun onAttachToMagicIndicator() {
        notifyDataSetChanged()
    }

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        removeAllViews()
        (row.parent as? ViewGroup)?.removeView(row)
        row.removeAllViews()
        titles.clear()
        val source = adapter ?: return
        for (i in 0 until source.a()) {
            val title = source.c(i, context)
            titles += title
            val params = if (isAdjustMode) {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            row.addView(title as View, params)
        }
        source.b(context)
        if (isAdjustMode) {
            addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
            scroll.addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (currentIndex >= titles.size) currentIndex = 0
        titles.forEachIndexed { i, title ->
            if (i == currentIndex) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        if (position !in titles.indices) return
        titles[currentIndex].onDeselected(currentIndex, titles.size)
        currentIndex = position
        titles[position].onSelected(position, titles.size)
        (titles[position] as View).let { (it.parent?.parent as? HorizontalScrollView)?.smoothScrollTo(it.left, 0) }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
