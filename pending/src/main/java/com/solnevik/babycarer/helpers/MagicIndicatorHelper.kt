package com.solnevik.babycarer.helpers

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.solnevik.babycarer.views.indicator.TextTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.onClick

/**
 * Joins a MagicIndicator tab row to a ViewPager2: a tapped tab moves the pager, a page change
 * moves the selected tab.
 */
object MagicIndicatorHelper {

    fun interface OnTabSelectedListener {
        fun onTabSelected(index: Int)
    }

    /**
     * [textSize] is in pixels. [lineHeight] is the height of the line under the selected tab; the
     * stand-in navigator draws no line, so it is not used yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bind(
        context: Context,
        indicator: View,
        pager: ViewPager2,
        titles: List<String>,
        textSize: Float,
        lineHeight: Float,
        listener: OnTabSelectedListener? = null
    ) {
        val magicIndicator = indicator as MagicIndicator
        val navigator = CommonNavigator(context)
        // TextTitleView takes its size in dp.
        val sizeDp = textSize / context.resources.displayMetrics.density
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun a(): Int = titles.size

            override fun b(context: Context): Any? = null

            override fun c(index: Int, context: Context): IPagerTitleView =
                TextTitleView(context).apply {
                    text = titles[index]
                    selectedColor = Color.parseColor("#FF333333")
                    unSelectedColor = Color.parseColor("#FF999999")
                    this.textSize = sizeDp
                    paddingHorizontal = (12 * context.resources.displayMetrics.density).toInt()
                    applyStyle()
                    onClick {
                        pager.currentItem = index
                        listener?.onTabSelected(index)
                    }
                }
        }
        magicIndicator.navigator = navigator
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    fun setup(
        context: Context,
        indicator: View,
        pager: ViewPager2,
        titles: List<String>,
        onTabSelected: OnTabSelectedListener? = null
    ) {
        val density = context.resources.displayMetrics.density
        bind(context, indicator, pager, titles, 15 * density, 2 * density, onTabSelected)
    }
}

/**
 * A tab row of [titles] in [indicator]: the selected tab is drawn in [indicatorColor] on
 * [indicatorBackground], each tab padded by [padding] px; a tap selects the tab and calls [onSelected].
 */
fun android.app.Activity.setupIndicator(
    indicator: MagicIndicator,
    titles: List<String>,
    indicatorColor: Int,
    indicatorBackground: Int,
    padding: Int,
    onSelected: (Int) -> Unit
) {
    val navigator = CommonNavigator(this)
    navigator.adapter = object : CommonNavigatorAdapter() {
        override fun a(): Int = titles.size

        override fun b(context: Context): Any? = null

        override fun c(index: Int, context: Context): IPagerTitleView =
            TextTitleView(context).apply {
                text = titles[index]
                selectedColor = indicatorColor
                unSelectedColor = Color.parseColor("#FF999999")
                selectedBackgroundRes = indicatorBackground
                textSize = 14f
                paddingHorizontal = padding
                applyStyle()
                onClick {
                    indicator.onPageSelected(index)
                    onSelected(index)
                }
            }
    }
    indicator.navigator = navigator
}
