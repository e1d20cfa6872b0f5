/*
 * Inflates an open-membership button layout into itself and wires its click to open VipActivity,
 * with no way for callers to change the action.
 */
package com.solnevik.babycarer.views.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.R
import com.solnevik.babycarer.pages.vip.VipActivity
import unnamed.setOnClick

/**
 * 开通会员按钮
 */
class BlurView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * This is resolved on first read, which happens in init after the inflate. Reading it earlier
     * would cache a failed lookup.
     */
    private val btnBlurOpenVip: View by lazy { findViewById(R.id.btnBlurOpenVip) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_blur_open_vip, this)

        // The top activity is passed rather than this view's context, together with a fixed label
        // string.
        btnBlurOpenVip.setOnClick {
            // 喂养统计页面开通会员
            VipActivity.Launcher.start(
                ActivityUtils.getTopActivity(),
                "\u5582\u517b\u7edf\u8ba1"
            )
        }
    }
}
