/*
 * Pager title that fulfils MagicIndicator's IPagerTitleView contract with one centered TextView.
 * Callers set the public style fields and then call applyStyle. The navigator then drives
 * onSelected and onDeselected, which swap the TextView's color and background, and the scroll
 * callbacks are ignored.
 */
package com.solnevik.babycarer.views.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView as PageIndicator
import unnamed.ViewUtils

/**
 * @ClassName TextTitleView
 */
class TextTitleView : LinearLayoutCompat, PageIndicator {

    /**
     * text相关设置
     */
    var text: String = ""

    @ColorInt
    var selectedColor: Int = Color.WHITE

    @ColorInt
    var unSelectedColor: Int = Color.BLACK

    @DrawableRes
    var selectedBackgroundRes: Int = 0

    @DrawableRes
    var unSelectedBackgroundRes: Int = 0

    var textSize: Float = 0F

    var paddingHorizontal: Int = 0
    var paddingVertical: Int = 0
    var marginHorizontal: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The lazy delegate is set up before this constructor body runs, so this first access
        // creates the TextView.
        addView(textView)
        gravity = Gravity.CENTER
    }

    private val textView: TextView by lazy {
        TextView(context)
    }


    override fun onPageScrolled(position: Int, positionOffset: Int, positionOffsetPixels: Float, isRtl: Boolean) {
    }

    override fun onPageScrollEnded(position: Int, positionOffset: Int, positionOffsetPixels: Float, isRtl: Boolean) {
    }

    override fun onDeselected(position: Int, navigatorIndex: Int) {
        textView.setTextColor(unSelectedColor)
        // A background id of 0 removes the background instead of failing.
        textView.setBackgroundResource(unSelectedBackgroundRes)
    }

    override fun onSelected(position: Int, navigatorIndex: Int) {
        textView.setTextColor(selectedColor)
        textView.setBackgroundResource(selectedBackgroundRes)
    }


    fun applyStyle() {
        // text reaches the TextView only here, so changing it later needs another applyStyle call.
        textView.text = text
        textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        // textSize is converted through ViewUtils.toPx and applied as a pixel size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.toPx(context, textSize))
        // marginHorizontal becomes this layout's padding, which spaces the TextView from its
        // neighbours outside its own background.
        setPadding(marginHorizontal, 0, marginHorizontal, 0)

    }
}
