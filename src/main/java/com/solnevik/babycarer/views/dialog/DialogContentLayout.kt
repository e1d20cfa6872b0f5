/*
 * Gives dialog content a white background and, once its XML children are inflated, appends two
 * ImageViews with no image set. As the last children of this FrameLayout, they draw above the
 * content.
 */
package com.solnevik.babycarer.views.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.solnevik.babycarer.R

/**
 * @description: 各个弹窗内容布局
 */
class DialogContentLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr) {

    init {
        setBackgroundResource(R.color.white)
    }

    private val topMask: ImageView by lazy { ImageView(context) }
    private val bottomMask: ImageView by lazy { ImageView(context) }

    /**
     * Only inflation from XML calls this, so an instance built in code never gets the two
     * ImageViews.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(topMask)
        addView(bottomMask)
    }
}
