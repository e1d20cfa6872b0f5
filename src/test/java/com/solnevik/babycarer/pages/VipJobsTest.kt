package com.solnevik.babycarer.pages

import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.lzf.easyfloat.EasyFloat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.PayTypeDialog
import com.solnevik.babycarer.dialogs.VipDiscountDialog
import com.solnevik.babycarer.dialogs.VipRetainDialog
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.pages.Jobs.find
import com.solnevik.babycarer.pages.Jobs.findText
import com.solnevik.babycarer.pages.Jobs.signedInWithBaby
import com.solnevik.babycarer.pages.Jobs.tap
import com.solnevik.babycarer.pages.Jobs.text
import com.solnevik.babycarer.pages.Jobs.until
import com.solnevik.babycarer.pages.Jobs.waitOutTapThrottle
import com.solnevik.babycarer.pages.data.FeedTrendFragment
import com.solnevik.babycarer.pages.vip.VipActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandIn
import unnamed.AppUtils
import unnamed.FloatState
import java.time.Duration

/** VIP: the purchase page from a masked feature, the pay types, the retention offer, the daily discount and its float. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest {
    private val server = StandIn.shared

    /** The offers are once a day and the float lives over the activity: what one test saw today must not reach the next. */
    @Before
    fun noOfferSeenToday() {
        listOf("discount_dialog_show_date", "retain_dialog_show_date", "vip_timer_show_date", "vip_discount_end_time")
            .forEach { KVConfig.kv().remove(it) }
        // The float's closed flag lives outside KVConfig, so it is reset separately.
        FloatState.vipFloatClosed = false
    }

    @After
    fun payStandInAnswersUnpaidAgain() {
        PayTask.answer = { "6001" }
        EasyFloat.dismiss("vip_discount")
        AppTimer.stop()
    }

    @Test
    fun maskedTrendOpensVipPageWhereOnlyAnOrderTheServerHoldsPaidMakesTheUserVip() {
        val user = signedInWithBaby("13900070001")
        // The config arrives asynchronously, so the test waits for its retainVip part before
        // opening any screen.
        Repo.getVipConfig()
        until("vip config") { KVConfig.vipConfig?.retainVip != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.bmDailyRecord).performClick()
        until("trend tab") { main.find<FeedTrendFragment>()?.view != null }
        val mask = main.find<FeedTrendFragment>()!!.requireView().findViewById<View>(R.id.vipMaskView)
        assertTrue(mask.isVisible)
        mask.findViewById<View>(R.id.btnBlurOpenVip).performClick()
        // Robolectric records the started intent instead of launching it, so the VIP page is built
        // from that intent.
        val toVip = shadowOf(main).nextStartedActivity
        val vip = Robolectric.buildActivity(VipActivity::class.java, toVip).setup().get()
        until("prices") { vip.findText("连续包月") != null }

        vip.findText("连续包月")!!.tap()
        vip.findViewById<View>(R.id.btnOpenVip).performClick()
        pay(vip, "支付宝支付")
        // With the default "6001" answer, the page reports the payment as not finished.
        until("unpaid answer") { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        val first = server.store.orders.values.single { it.userId == user.id }
        // One order exists for product 1, still unpaid.
        assertEquals(1 to false, first.productId to first.paid)
        assertEquals("暂未开通,开通后可享特权", vip.text(R.id.vipExpire))
        assertFalse(AppUtils.isVip())
        sheet(vip).findText("取消")!!.tap()
        until("sheet closed") { vip.find<PayTypeDialog>() == null }

        // Back on the VIP page brings up the retention offer instead of closing; isFinishing
        // confirms the page stays.
        @Suppress("DEPRECATION") vip.onBackPressed()
        until("retention offer") { vip.find<VipRetainDialog>()?.view != null }
        assertFalse(vip.isFinishing)
        // Paid as Alipay would: the server hears of the payment, then the SDK answers 9000.
        PayTask.answer = { server.api.content.markPaid(it.substringAfter("out_trade_no=")); "9000" }
        vip.find<VipRetainDialog>()!!.requireView().findViewById<View>(R.id.c).performClick()
        pay(vip, "支付宝支付")
        // mask belongs to the trend tab on the main activity and hides once the user is VIP.
        until("vip") { AppUtils.isVip() && !mask.isVisible }
        // Sorted by product id so the check does not depend on map order: the first order stays
        // unpaid and the offer's order for product 3 is paid.
        assertEquals(listOf(1 to false, 3 to true), server.store.orders.values.filter { it.userId == user.id }
            .map { it.productId to it.paid }.sortedBy { it.first })
        until("page shows vip") { vip.text(R.id.vipExpire) == "会员期限:永久会员" }
    }

    @Test
    fun payAnswersTheServerDoesNotHoldLeaveTheUserNonVipAndTheOfferSeenOnLeavingReplacesTheDailyDiscount() {
        val user = signedInWithBaby("13900082001")
        Repo.getVipConfig()
        until("vip config") { KVConfig.vipConfig?.retainVip != null }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        until("prices") { vip.findText("年卡") != null }
        vip.findViewById<View>(R.id.btnOpenVip).performClick()
        pay(vip, "微信支付")
        // The WeChat path ends at this toast and never reaches the server's payment.
        until("no WeChat") { ShadowToast.getTextOfLatestToast() == "请先安装微信" }
        // Alipay says paid, but the server holds no payment: the page asks the server and believes it.
        PayTask.answer = { "9000" }
        // Without this wait, the taps that follow so soon could be ignored by the tap throttle.
        waitOutTapThrottle()
        pay(vip, "支付宝支付")
        until("server check") { ShadowToast.getTextOfLatestToast() == "服务器检验支付失败" }
        // Two orders for product 2, one per attempt, both unpaid: the SDK's "9000" alone did not
        // change the server.
        assertEquals(listOf(2 to false, 2 to false), server.store.orders.values.filter { it.userId == user.id }.map { it.productId to it.paid })
        assertNull(user.vipExpire)
        assertFalse(AppUtils.isVip())

        sheet(vip).findText("取消")!!.tap()
        @Suppress("DEPRECATION") vip.onBackPressed()
        until("retention offer") { vip.find<VipRetainDialog>()?.view != null }
        vip.find<VipRetainDialog>()!!.requireView().findViewById<View>(R.id.b).performClick()
        until("offer closed") { vip.find<VipRetainDialog>() == null }
        @Suppress("DEPRECATION") vip.onBackPressed()
        // The second back press closes the page because the offer was already shown.
        assertTrue("the offer shows once a day", vip.isFinishing)

        // The offer seen today takes the daily discount's place: none on tab 1, the offer's 15 minutes float on tab 0.
        val main = Jobs.mainScreen()
        main.findViewById<View>(R.id.bmDailyRecord).performClick()
        // Runs pending main-looper work so the absence check below is meaningful.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.find<VipDiscountDialog>())
        main.findViewById<View>(R.id.bmFeedData).performClick()
        // tv_h reads "14" once the 15-minute countdown has started.
        ticks("float") { EasyFloat.isShow("vip_discount") && EasyFloat.getFloatView("vip_discount")!!.text(R.id.tv_h) == "14" }
    }

    @Test
    fun dailyDiscountShowsOnceOnTabOneAndItsCountdownFloatsOnTabZeroUntilClosed() {
        signedInWithBaby("13900082002")
        Repo.getVipConfig()
        until("vip config") { KVConfig.vipConfig?.dailyVip != null }
        val main = Jobs.mainScreen()
        assertFalse("no float before an offer was seen", EasyFloat.isShow("vip_discount"))
        val tab1 = main.findViewById<View>(R.id.bmDailyRecord)
        val tab0 = main.findViewById<View>(R.id.bmFeedData)
        tab1.performClick()
        until("discount") { main.find<VipDiscountDialog>()?.view != null }
        val discount = main.find<VipDiscountDialog>()!!.requireView()
        // 1439 is one short of 1440, the minutes in a day, which is what the countdown reads once
        // it starts.
        ticks("discount countdown") { discount.text(R.id.f) == "1439" }
        discount.findViewById<View>(R.id.b).performClick()
        until("discount closed") { main.find<VipDiscountDialog>() == null }

        tab0.performClick()
        ticks("float countdown") { EasyFloat.isShow("vip_discount") && EasyFloat.getFloatView("vip_discount")!!.text(R.id.tv_h) == "1439" }
        val float = EasyFloat.getFloatView("vip_discount")!!
        float.performClick()
        // Clicking the float starts an activity whose extra_track names the float as the source.
        assertEquals("悬浮按钮", shadowOf(main).nextStartedActivity.getStringExtra("extra_track"))
        float.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(EasyFloat.isShow("vip_discount"))

        // Tab taps too close together could be throttled, so the wait comes before the repeat
        // visit.
        waitOutTapThrottle()
        tab1.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull("once a day", main.find<VipDiscountDialog>())
        tab0.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("closed stays closed", EasyFloat.isShow("vip_discount"))
    }

    /** [until], letting the shared 100 ms countdown tick. */
    private fun ticks(what: String, cond: () -> Boolean) = until(what) {
        // Each check first advances the main looper by 100 ms, so the countdown can move between
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        cond()
    }

    /** Chooses [type] in the pay-type sheet and confirms it. */
    private fun pay(activity: FragmentActivity, type: String) {
        // Waits until the sheet's window shows type, then taps it and the confirm button.
        until("pay types") { activity.find<PayTypeDialog>()?.dialog?.window?.decorView?.findText(type) != null }
        sheet(activity).findText(type)!!.tap()
        sheet(activity).findText("确认")!!.tap()
    }

    /**
     * Throws if the pay-type sheet is not showing.
     */
    private fun sheet(activity: FragmentActivity) = activity.find<PayTypeDialog>()!!.dialog!!.window!!.decorView
}
