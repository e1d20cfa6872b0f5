package com.solnevik.babycarer.pages.vip

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.OpenVipEvent
import com.solnevik.babycarer.beans.event.ShowVipDiscountFloatEvent
import com.solnevik.babycarer.beans.item.VipBannerItem
import com.solnevik.babycarer.beans.item.VipDescItem
import com.solnevik.babycarer.beans.item.VipPreviewItem
import com.solnevik.babycarer.beans.item.VipPriceItem
import com.solnevik.babycarer.beans.item.VipPrivilegeItem
import com.solnevik.babycarer.beans.req.OrderBody
import com.solnevik.babycarer.beans.req.QueryStatusBody
import com.solnevik.babycarer.beans.resp.VipDataResult
import com.solnevik.babycarer.beans.resp.WxPayInfo
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.PayTypeDialog
import com.solnevik.babycarer.dialogs.VipRetainDialog
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.ktx.launchWithLoadingDefaults
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.vip.binders.VipDescItemBinder
import com.solnevik.babycarer.pages.vip.binders.VipPriceItemBinder
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import unnamed.ActivityVipBinding
import unnamed.AliPayCallback
import unnamed.AliPayHelper
import unnamed.AliPayParams
import org.greenrobot.eventbus.EventBus as EventCenter
import unnamed.ItemAdapter
import unnamed.PaySuccessRunnable
import unnamed.VipBannerDelegate
import unnamed.VipPreviewBinder
import unnamed.MultiTypeViewDelegate as VipPrivilegeBinder
import unnamed.WxPayCallback
import unnamed.WxPayHelper
import unnamed.WxPayParams
import unnamed.currentUser
import unnamed.isEN
import unnamed.isPermanentVip
import unnamed.AppUtils.isVip
import unnamed.isVisibleSource
import unnamed.onClickDebounced
import unnamed.Analytics.trackEvent as reportEvent
import unnamed.reportPageEvent
import unnamed.hide as setGone
import unnamed.setupStatusBar as setStatusBar
import unnamed.show
import unnamed.showSafely
import unnamed.showToast
import unnamed.Analytics.trackEvent

@SuppressLint("NotifyDataSetChanged")
class VipActivity : ViewBindingActivity<ActivityVipBinding>() {

    companion object Launcher {
        fun start(context: Context, trackSource: String?) {
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra(EXTRA_TRACK_SOURCE, trackSource)
            context.startActivity(intent)
            if (isVisibleSource(trackSource)) reportPageEvent("会员中心页", trackSource)
        }

        private const val EXTRA_TRACK_SOURCE = "extra_track"
    }

    private var trackSource: String = ""

    private val items = ArrayList<Any>()
    private val adapter = ItemAdapter(items)
    private var selectedVip: VipDataResult.VipData? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // The countdown and bottom bar stay hidden during any drag or fling and reappear only at
        // rest. Their visibility is re-read from the VIP state each time, so it tracks changes
        // after a purchase.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            with(binding) {
                when (newState) {
                    // 停止滚动 显示浮框
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        timerLayout.isVisible = !isVip()
                        bottomBar.isVisible = !isPermanentVip()
                    }
                    // 手指没有离开屏幕，试图滚动
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        timerLayout.isVisible = false
                        bottomBar.isVisible = false
                    }
                    // 手指做了抛的动作（手指离开屏幕前，用力滑了一下）
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        timerLayout.isVisible = false
                        bottomBar.isVisible = false
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private val timerCallback: () -> Unit = {
        with(binding) {
            val t = KVConfig.vipDiscountEndTime - System.currentTimeMillis()
            // Once the discount window has passed, this stops the shared timer for every callback,
            // not only this one, and hides the countdown.
            if (t <= 0) {
                AppTimer.stopTimer()
                timerRight.isGone = true
            } else {
                // Splits the remaining time into minutes, seconds and hundredths. Slots 0 and 1
                // fill the views named hour and minute, and slot 2 fills second. Example: t =
                // 125430 ms gives s = 125, so 02, 05 and 43.
                val temp = mutableListOf(0L, 0L, 0L)
                val s = t / 1000
                temp[0] = s / 60
                temp[1] = s % 60
                // This is hundredths of a second, not seconds: 430 ms gives 43. Keep the tick
                // interval short enough that this field visibly changes.
                temp[2] = (t % 1000 / 10f).toLong()
                hour.text = "%02d".format(temp[0])
                minute.text = "%02d".format(temp[1])
                second.text = "%02d".format(temp[2])
            }
        }
    }

    override fun createBinding(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        with(binding) {
            btnOpenVip.onClickDebounced() {
                startPay()
                // The branch compares against the label set in getData, so changing either string
                // breaks the choice of event name.
                if (btnOpenVip.text == "立即续费") {
                    reportEvent("立即续费按钮点击", null)
                } else {
                    reportEvent("立即开通按钮点击", null)
                }
            }
        }
    }

    override fun initData() {
        // The order of rows matters. The banner shows for members only, and the price row is left
        // out for permanent members. getData then looks up the first VipPriceItem, so it returns
        // early without filling prices when there is no price row.
        items.clear()
        if (isVip()) {
            items.add(VipBannerItem())
        }
        if (!isPermanentVip()) {
            items.add(VipPriceItem())
        }
        items.add(VipPrivilegeItem())
        items.add(VipPreviewItem("宝宝喂养趋势", if (resources.isEN()) R.array.vip_preview_sleep_en else R.array.vip_preview_sleep))
        items.add(VipPreviewItem("宝宝喂养数据", if (resources.isEN()) R.array.vip_preview_feeding_en else R.array.vip_preview_feeding))
        items.add(VipPreviewItem("白噪音资源", if (resources.isEN()) R.array.vip_preview_white_noise_en else R.array.vip_preview_white_noise))
        items.add(VipPreviewItem("宝宝睡眠数据", if (resources.isEN()) R.array.vip_preview_sleep_data_en else R.array.vip_preview_sleep_data))
        items.add(VipDescItem())
        // The list is filled synchronously before the network call, so the page shows its layout
        // while prices are still loading.
        adapter.notifyDataSetChanged()
        getData()
    }

    override fun initView() {
        // A missing extra becomes an empty string, so tracking calls never receive null as the
        // source.
        trackSource = intent.getStringExtra(EXTRA_TRACK_SOURCE) ?: ""
        trackEvent("VIP.IM", mapOf("Enter" to trackSource))
        setStatusBar()

        with(binding) {
            title.setTitle("会员中心")
            title.setBackClick { onBackPressed() }
            adapter.register(VipBannerItem::class.java, VipBannerDelegate())
            @Suppress("UNCHECKED_CAST")
            adapter.register(VipPrivilegeItem::class.java as Class<Any>, VipPrivilegeBinder(4))
            adapter.register(VipPriceItem::class.java, VipPriceItemBinder().apply {
                selectListener = { item ->
                    selectedVip = item
                }
            })
            adapter.register(VipPreviewItem::class.java, VipPreviewBinder(4))
            adapter.register(VipDescItem::class.java, VipDescItemBinder())
            // Setting zero cached views for view type 0 means views of that type are always
            // created fresh instead of reused.
            recyclerView.recycledViewPool.setMaxRecycledViews(0, 0)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(this@VipActivity)
            recyclerView.addOnScrollListener(scrollListener)
        }

        if (!isVip()) {
            // 如果存在原计时任务，直接复用
            if (KVConfig.vipDiscountEndTime > System.currentTimeMillis()) {
                binding.timerRight.isVisible = true
                AppTimer.addCallback(timerCallback)
                // This posts what message 2 means to AppTimer after 100 ms so that the callback
                // just added starts ticking. The same pair is used in both countdown paths, so
                // change them together.
                AppTimer.handler.sendEmptyMessageDelayed(
                    2, 100
                )
            } else {
                // 如果当天未展示过计时任务，生成计时任务
                val todayString = CalendarHelper.formatCalendar(Calendar.getInstance(), CalendarHelper.dateFormat)
                // The second condition can never be true in this branch, because the outer branch
                // already handled an end time later than now. In effect, this gate lets through
                // only a day that has no stored timer date.
                if (todayString != KVConfig.mmkv.getString("vip_timer_show_date", "")!! || KVConfig.vipDiscountEndTime >= System.currentTimeMillis()) {
                    // 如果当天未展示过弹框
                    if (todayString != KVConfig.mmkv.getString("discount_dialog_show_date", "")!! || KVConfig.vipDiscountEndTime >= System.currentTimeMillis()) {
                        val config = KVConfig.vipConfig
                        if (config != null) {
                            val retainVip = config.retainVip
                            if (retainVip != null) {
                                // durationTime is taken as seconds. A duration of 600 gives an end
                                // time ten minutes from now, and the value is stored so that a
                                // later visit reuses the running countdown.
                                val endTime = System.currentTimeMillis() + retainVip.durationTime.times(1000)
                                KVConfig.mmkv
                                    .putLong("vip_discount_end_time", endTime)
                                    .apply()
                                // 保存展示日期
                                KVConfig.mmkv
                                    .putString("vip_timer_show_date", CalendarHelper.formatCalendar(Calendar.getInstance(), CalendarHelper.dateFormat))
                                    .apply()
                                binding.timerRight.isVisible = true
                                AppTimer.addCallback(timerCallback)
                                AppTimer.handler.sendEmptyMessageDelayed(
                                    2, 100
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        fun doOnBackPressed() {
            super.onBackPressed()
        }

        if (isVip()) {
            // 如果已经是会员,直接返回
            doOnBackPressed()
        } else {
            val config = KVConfig.vipConfig
            // Non-members leave at once unless a retain config exists. Otherwise the retain dialog
            // is shown at most once per calendar day, in place of going back.
            if (config?.retainVip == null) {
                // 如果没有下发挽留弹框,直接返回
                doOnBackPressed()
            } else {
                // 如果当天展示过挽留弹框,不再进行展示
                val todayString = CalendarHelper.formatCalendar(Calendar.getInstance(), CalendarHelper.dateFormat)
                if (todayString == KVConfig.mmkv.getString("retain_dialog_show_date", "")!!) {
                    doOnBackPressed()
                } else {
                    // 展示挽留弹框
                    showVipRetainDialog()
                    // 存入当天展示的key
                    KVConfig.mmkv
                        .putString("retain_dialog_show_date", CalendarHelper.formatCalendar(Calendar.getInstance(), CalendarHelper.dateFormat))
                        .apply()
                    // Going back is swallowed here, and the user must press back again or act in
                    // the dialog. The float event is posted along with the dialog.
                    EventCenter.getDefault().post(ShowVipDiscountFloatEvent())
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes only this page's callback from the shared AppTimer, so a countdown that is still
        // running keeps going for the others.
        AppTimer.removeCallback(timerCallback)
        super.onDestroy()
    }

    private fun showVipRetainDialog() {
        VipRetainDialog().apply {
            isCancelable = false
            showSafely(supportFragmentManager)
            // Accepting the offer clears every selection, selects the plan whose addMonth is 999,
            // refreshes only the price row, and starts payment. If no such plan exists,
            // selectedVip becomes null and startPay shows the "please select" toast.
            onContent = {
                val priceItem = items.filterIsInstance<VipPriceItem>().firstOrNull()
                if (priceItem != null) {
                    val vipData = priceItem.data?.vipData ?: emptyList()
                    vipData.forEach {
                        it.isSelected = false
                    }
                    // 默认选中永久会员
                    val target = vipData.firstOrNull { it.addMonth == 999 }
                    target?.isSelected = true
                    selectedVip = target
                    val index = items.indexOf(priceItem)
                    if (index != -1) {
                        adapter.notifyItemChanged(index)
                    }
                    startPay()
                }
            }
        }
    }

    private fun showPayTypeDialog(onPayCallback: (Int) -> Unit) {
        val dialog = PayTypeDialog()
        dialog.showSafely(supportFragmentManager)
        dialog.onTypeSelected = { payType ->
            onPayCallback(payType)
        }
    }

    private fun startPay() {
        showPayTypeDialog { payType ->
            val id = selectedVip?.id
            trackEvent(
                "VIP.Buy.C", mapOf("Enter" to trackSource, "Product" to selectedVip?.name, "PID" to id.toString(), "PPrice" to selectedVip?.price.toString()))
            if (id == null) {
                "请选择要开通的会员类型".showToast()
            } else {
                val orderBody = OrderBody(id, payType, trackSource)
                createOrder(orderBody, id)
            }
        }
    }

    private fun getData() {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.vipApi.getVipData()
            }
            hideLoading()
            if (result.isFailure()) {
                result.msg.showToast()
                return@launchWithLoadingDefaults
            }
            val data = result.data!!
            // Each server-side isDefault flag becomes the initial selection. selectedVip is not
            // set here, so it stays null until the binder's selectListener fires.
            data.vipData.forEach {
                it.isSelected = it.isDefault
            }
            val item: VipPriceItem? = items.filterIsInstance<VipPriceItem>().firstOrNull()
            if (item != null) {
                val index = items.indexOf(item)
                if (index >= 0) {
                    item.data = data
                    adapter.notifyItemChanged(index)
                }
            }
            with(binding) {
                currentUser()?.let { user ->
                    ivAvatar.load(user.headImgUrl)
                    nickName.text = user.nickName
                    // 显示会员标签Layout
                    if (user.isVip == true) {
                        vipBg.setBackgroundResource(R.drawable.vip_bg)
                        val vipExpirationTime = user.vipExpirationTime ?: ""
                        // A missing expiration becomes an empty string before parsing. Any year of
                        // 2099 or later is shown as a permanent membership instead of a date.
                        val year = CalendarHelper.parseCalendar(vipExpirationTime, CalendarHelper.dateTimeFormat).get(Calendar.YEAR)
                        vipExpire.text = "会员期限:${
                            if (year >= 2099) "永久会员" else CalendarHelper.reformatDate(
                                vipExpirationTime, CalendarHelper.chineseMonthFormat, CalendarHelper.dateTimeFormat
                            )
                        }"
                        vipIcon.setImageResource(R.drawable.ic_vip_tag)
                        timerRight.setGone()
                    } else {
                        vipBg.setBackgroundResource(R.drawable.vip_lock_bg)
                        vipExpire.text = "暂未开通,开通后可享特权"
                        vipIcon.setImageResource(R.drawable.ic_vip_lock)
                    }
                    // The button label and overlay visibility use the global isVip and
                    // isPermanentVip, not the user object read above.
                    btnOpenVip.text = if (isVip()) "立即续费" else "立即开通"
                    bottomBar.isVisible = !isPermanentVip()
                    // 设置计时Layout是否显示
                    timerLayout.isGone = isVip()
                }
            }

            adapter.notifyDataSetChanged()
        }
    }

    private fun createOrder(orderBody: OrderBody, id: Int) {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.vipApi.createOrder(orderBody)
            }
            hideLoading()
            if (result.isFailure()) {
                result.msg.showToast()
                return@launchWithLoadingDefaults
            }
            val order = result.data!!
            val onFailure = {
                trackEvent(
                    "VIP.Buy.F", mapOf("Enter" to trackSource, "Product" to selectedVip?.name, "PID" to id.toString(), "PPrice" to selectedVip?.price.toString(), "Reason" to "其他"))
            }
            val onCancel = {
                trackEvent(
                    "VIP.Buy.F", mapOf("Enter" to trackSource, "Product" to selectedVip?.name, "PID" to id.toString(), "PPrice" to selectedVip?.price.toString(), "Reason" to "取消"))
            }
            // The success runnable is posted to the UI thread because the payment callbacks may
            // arrive on another thread.
            val onSuccess = {
                runOnUiThread(PaySuccessRunnable(this@VipActivity, id, order))
            }
            val payType = order.payType
            val payStr = order.payStr
            // An empty payStr stops the order before either payment SDK is called.
            if (payStr.isNullOrEmpty()) {
                "订单参数为空".showToast()
            } else {
                // payType 1 decodes payStr as JSON into WeChat parameters. Any other value passes
                // the raw string to Alipay, whose callback takes no failure handler.
                if (payType == 1) {
                    val wxPayHelper = WxPayHelper.getInstance()
                    val info = NetHelper.json.decodeFromString<WxPayInfo>(payStr)
                    val params = WxPayParams()
                    params.timestamp = info.timestamp
                    params.sign = info.sign
                    params.prepayId = info.prepayid
                    params.partnerId = info.partnerid
                    params.appId = info.appid
                    params.nonceStr = info.noncestr
                    params.pkg = info.pkg
                    wxPayHelper.pay(this@VipActivity, params, WxPayCallback(onSuccess, onFailure, onCancel))
                } else {
                    val aliPayParams = AliPayParams()
                    aliPayParams.orderInfo = order.payStr
                    AliPayHelper().pay(this@VipActivity, aliPayParams, AliPayCallback(onSuccess, onCancel))
                }
            }
        }
    }

    /**
     * Public so that code outside this class can verify an order after payment. The result is
     * shown only through toasts and a refreshed page.
     */
    fun checkOrderStatus(body: QueryStatusBody) {
        launchWithLoadingDefaults {
            val result = withContext(Dispatchers.IO) {
                ApiHelper.vipApi.queryOrderStatus(body)
            }
            hideLoading()
            if (result.isFailure()) {
                result.msg.showToast()
                return@launchWithLoadingDefaults
            }
            // On confirmed payment the user info is refreshed first, and only then is the page
            // reloaded and OpenVipEvent posted, so both see the new VIP state. The discount timer
            // is stopped at once.
            if (result.data!!.isPay) {
                Repo.refreshUserInfo {
                    getData()
                    EventCenter.getDefault().post(OpenVipEvent())
                }
                AppTimer.stopTimer()
            } else {
                "服务器检验支付失败".showToast()
            }
        }
    }
}
