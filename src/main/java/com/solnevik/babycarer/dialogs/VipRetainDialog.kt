/*
 * A retention dialog that shows KVConfig.vipConfig's retainVip picture along with the same
 * countdown to KVConfig.vipDiscountEndTime. A picture click hands control to the caller through
 * onContent, and the close button dismisses the dialog and reports a click. Unlike the discount
 * dialog, it only registers timerCallback with AppTimer and sends no message to AppTimer.handler.
 * onDestroy removes the callback.
 */
package com.solnevik.babycarer.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import coil.load
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.AppTimer
import unnamed.Analytics2
import unnamed.BaseDialog as BaseBindingDialog
import unnamed.VipRetainBinding
import unnamed.onClick as onThrottleClick

class VipRetainDialog : BaseBindingDialog<ViewBinding>() {

    /**
     * Callers set this before the user clicks. It defaults to a no-op, and the picture click does
     * not dismiss, so dismissing is left to the caller.
     */
    var onContent: () -> Unit = {}

    /**
     * Same countdown as the discount dialog. For example, 59990 ms gives 0 minutes, 59 seconds and
     * 990/10 = 99 hundredths, shown as 00 59 99. A negative remainder stops AppTimer and hides d.
     */
    val timerCallback: () -> Unit = {
        val vs = mutableListOf(0L, 0L, 0L)
        (mBinding as VipRetainBinding).run {
            val leftTimer = KVConfig.vipDiscountEndTime - System.currentTimeMillis()
            if (leftTimer < 0) {
                AppTimer.stop()
                d.isVisible = false
            } else {
                val ss = leftTimer / 1000
                vs[0] = ss / 60
                vs[1] = ss % 60
                vs[2] = (leftTimer % 1000 / 10f).toLong()
                f.text = "%02d".format(vs[0])
                g.text = "%02d".format(vs[1])
                e.text = "%02d".format(vs[2])
            }
        }
    }

    /**
     * Removing the callback here keeps AppTimer from updating views after the dialog is destroyed.
     */
    override fun onDestroy() {
        AppTimer.removeCallback(timerCallback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 上报会员挽留弹窗
        Analytics2.reportPageShow("会员挽留弹窗", null)
        (mBinding as VipRetainBinding).run {
            KVConfig.vipConfig?.retainVip?.let {
                c.load(it.picture)
            }
            // 点击内容
            c.onThrottleClick {
                onContent()
            }
            // 点击关闭
            b.onThrottleClick {
                dismissAllowingStateLoss()
                // 以后原价购买点击
                Analytics2.reportClick("以后原价购买点击", "会员挽留弹窗")
            }
        }
        // 计时
        AppTimer.addCallback(timerCallback)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        VipRetainBinding.inflate(inflater, container, false)
}
