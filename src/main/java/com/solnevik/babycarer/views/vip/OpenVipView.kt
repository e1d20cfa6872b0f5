/*
 * Inflates view_open_vip and exposes two hooks, setButtonText for the label and setOpenVipClick
 * for the action. A click runs the caller's lambda if one was given and otherwise opens
 * VipActivity.
 */
package com.solnevik.babycarer.views.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.R
import com.solnevik.babycarer.pages.vip.VipActivity
import unnamed.setOnClick

/**
 * 开通会员按钮
 */
class OpenVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val btnBlurOpenVip: View by lazy { findViewById(R.id.btnBlurOpenVip) }
    private val tvOpenVip: TextView by lazy { findViewById(R.id.tvOpenVip) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_open_vip, this)
        // This runs here so a click opens VipActivity even if no caller ever supplies a handler.
        setOpenVipClick(null)
    }

    fun setButtonText(text: CharSequence) {
        tvOpenVip.text = text
    }

    fun setOpenVipClick(onClick: (() -> Unit)?) {
        // Each call hands a new block to setOnClick. A null onClick means launching VipActivity
        // with the top activity and a fixed string.
        btnBlurOpenVip.setOnClick {
            if (onClick == null) {
                // 喂养统计页面开通会员
                VipActivity.Launcher.start(
                    ActivityUtils.getTopActivity(),
                    "\u5582\u517b\u7edf\u8ba1"
                )
            } else {
                onClick()
            }
        }
    }
}
