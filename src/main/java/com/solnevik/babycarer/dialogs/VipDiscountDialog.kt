/*
 * A promotional dialog that shows a picture from KVConfig.vipConfig's dailyVip and counts down to
 * KVConfig.vipDiscountEndTime. onViewCreated reports the page show, wires the picture and close
 * clicks, and registers timerCallback with AppTimer. It then sends message 2 to AppTimer.handler
 * after 100 ms. onDestroy unregisters the callback.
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
import com.solnevik.babycarer.pages.vip.VipActivity
import unnamed.Analytics2
import unnamed.BaseDialog as BaseBindingDialog
import unnamed.VipDiscountBinding
import unnamed.onClick as onThrottleClick

class VipDiscountDialog : BaseBindingDialog<ViewBinding>() {
    /**
     * The callback turns the remaining milliseconds into minutes, seconds and hundredths in f, g
     * and e. For example, 125678 ms gives 125 s, shown as "02", "05" and "67". Minutes are not
     * capped, so 6000 s shows "100". At exactly 0 ms it still shows 00 00 00. Once the time goes
     * negative, it stops AppTimer and hides d.
     */
    val timerCallback: () -> Unit = {
        val vs = mutableListOf(0L, 0L, 0L)
        (mBinding as VipDiscountBinding).run {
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
     * The callback is removed before super.onDestroy, so AppTimer no longer calls it once the
     * dialog is gone.
     */
    override fun onDestroy() {
        AppTimer.removeCallback(timerCallback)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 上报活动弹窗
        Analytics2.reportPageShow("活动弹窗", null)
        (mBinding as VipDiscountBinding).run {
            KVConfig.vipConfig?.dailyVip?.let {
                c.load(it.picture)
            }
            // 开通Vip
            c.onThrottleClick {
                VipActivity.Launcher.start(requireActivity(), "活动弹窗")
                dismissAllowingStateLoss()
            }
            // 点击关闭
            b.onThrottleClick {
                dismissAllowingStateLoss()
                // 以后原价购买点击
                Analytics2.reportClick("以后原价购买点击", "活动弹窗")
            }
        }
        // 计时
        AppTimer.addCallback(timerCallback)
        AppTimer.handler.sendEmptyMessageDelayed(2, 100)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        VipDiscountBinding.inflate(inflater, container, false)
}
