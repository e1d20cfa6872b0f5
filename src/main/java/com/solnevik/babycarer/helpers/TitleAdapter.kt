/*
 * Supplies a CommonNavigator with one TextTitleView for each title string. Each view copies the
 * adapter's text colors, background resources, text size, padding and margin, and then calls
 * applyStyle. Tapping a view selects its index on the indicator and passes that index to the
 * optional listener.
 */
package com.solnevik.babycarer.helpers

import android.content.Context

import com.solnevik.babycarer.views.indicator.TextTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter as oi
import unnamed.onClick

class TitleAdapter(
    titles: ArrayList<String>,
    val unselectedTextColor: Int,
    val selectedTextColor: Int,
    val selectedBackground: Int,
    val unselectedBackground: Int,
    val textSize: Float,
    val paddingHorizontal: Int,
    val paddingVertical: Int,
    val marginHorizontal: Int,
    val indicator: CommonNavigator,
    val listener: ((Int) -> Unit)?,
) :
    oi() {

    /**
     * This holds the same ArrayList that was passed in, exposed read-only, so later changes to
     * that list show through here and in the count from a().
     */
    val titles: List<String> = titles

    override fun a(): Int = titles.size

    override fun c(index: Int, context: Context): TextTitleView {
        return TextTitleView(context, null).apply {
            unSelectedColor = unselectedTextColor
            selectedColor = selectedTextColor
            selectedBackgroundRes = selectedBackground
            unSelectedBackgroundRes = unselectedBackground
            textSize = this@TitleAdapter.textSize
            // The index must lie in 0 until titles.size, or this throws IndexOutOfBoundsException.
            text = titles[index]
            paddingHorizontal = this@TitleAdapter.paddingHorizontal
            paddingVertical = this@TitleAdapter.paddingVertical
            marginHorizontal = this@TitleAdapter.marginHorizontal
            applyStyle()
            onClick {
                // The indicator is updated first, then the listener is called; a null listener is
                // simply skipped.
                indicator.onPageSelected(index)
                listener?.invoke(index)
            }
        }
    }

    override fun b(context: Context) {
    }
}
