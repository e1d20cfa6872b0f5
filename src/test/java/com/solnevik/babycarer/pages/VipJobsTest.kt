package com.solnevik.babycarer.pages

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.solnevik.babycarer.R
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.PayTypeDialog
import com.solnevik.babycarer.dialogs.VipRetainDialog
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.data.FeedTrendFragment
import com.solnevik.babycarer.pages.vip.VipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandIn
import unnamed.AppUtils

/** VIP: the purchase page from a masked feature, the pay types, the retention offer; against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {
    private val server = StandIn.shared

    @After
    fun payStandInAnswersUnpaidAgain() {
        PayTask.answer = { "6001" }
    }

    @Test
    fun maskedTrendOpensVipPageWhereOnlyAnOrderTheServerHoldsPaidMakesTheUserVip() {
        val user = signedInWithBaby("13900070001")
        Repo.getVipConfig()
        until("vip config") { KVConfig.vipConfig?.retainVip != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bmDailyRecord).performClick()
        until("trend tab") { main.find<FeedTrendFragment>()?.view != null }
        val mask = main.find<FeedTrendFragment>()!!.requireView().findViewById<View>(R.id.vipMaskView)
        assertTrue(mask.isVisible)
        mask.findViewById<View>(R.id.btnBlurOpenVip).performClick()
        val toVip = shadowOf(main).nextStartedActivity
        val vip = Robolectric.buildActivity(VipActivity::class.java, toVip).setup().get()
        until("prices") { vip.findText("连续包月") != null }

        vip.findText("连续包月")!!.tap()
        vip.findViewById<View>(R.id.btnOpenVip).performClick()
        pay(vip, "支付宝支付")
        until("unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val first = server.store.orders.values.single { it.userId == user.id }
        assertEquals(1 to false, first.productId to first.paid)
        assertEquals("暂未开通,开通后可享特权", vip.text(R.id.vipExpire))
        assertFalse(AppUtils.isVip())
        sheet(vip).findText("取消")!!.tap()
        until("sheet closed") { vip.find<PayTypeDialog>() == null }

        @Suppress("DEPRECATION") vip.onBackPressed()
        until("retention offer") { vip.find<VipRetainDialog>()?.view != null }
        assertFalse(vip.isFinishing)
        // Paid as Alipay would: the server hears of the payment, then the SDK answers 9000.
        PayTask.answer = { server.api.content.markPaid(it.substringAfter("out_trade_no=")); "9000" }
        vip.find<VipRetainDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
        pay(vip, "支付宝支付")
        until("vip") { AppUtils.isVip() && !mask.isVisible }
        assertEquals(listOf(1 to false, 3 to true), server.store.orders.values.filter { it.userId == user.id }
            .map { it.productId to it.paid }.sortedBy { it.first })
        until("page shows vip") { vip.text(R.id.vipExpire) == "会员期限:永久会员" }
    }

    /** Chooses [type] in the pay-type sheet and confirms it. */
    private fun pay(activity: FragmentActivity, type: String) {
        until("pay types") { activity.find<PayTypeDialog>()?.dialog?.window?.decorView?.findText(type) != null }
        sheet(activity).findText(type)!!.tap()
        sheet(activity).findText("确认")!!.tap()
    }

    private fun sheet(activity: FragmentActivity) = activity.find<PayTypeDialog>()!!.dialog!!.window!!.decorView

    private fun Activity.findText(text: String): View? = window.decorView.findText(text)

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** Clicks the nearest clickable view holding this one, as a finger on it would. */
    private fun View.tap() {
        var v: View = this
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
    }
}
