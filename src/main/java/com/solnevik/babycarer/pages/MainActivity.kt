/*
 * Hosts the app's four-tab home screen: a ViewPager2 with swiping turned off, so only the four
 * bottom menu buttons move between pages, and each button's index equals its page position. Every
 * page change re-evaluates two EasyFloat overlays, found by tag: a VIP discount countdown button
 * and a mini-control for the soothing-music player. Their state is also restored across recreation
 * through saved instance state. Widget shortcuts (an int extra) and "openweb" deep links are
 * handled both at creation and in onNewIntent. The add button and the first-run guide send a
 * picked item id to onAddRecordItemSelected, which opens the matching record dialog or activity.
 */
package com.solnevik.babycarer.pages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.umeng.socialize.UMShareAPI
import com.wang.avi.AVLoadingIndicatorView
import com.wang.avi.indicators.LineScalePulseOutIndicator
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.beans.event.AutoCloseEvent
import com.solnevik.babycarer.beans.event.AutoRefreshEvent
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.ShowVipDiscountFloatEvent
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.event.VoiceRecordAnalyzeEvent
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.dialogs.ActivityRecordDialog
import com.solnevik.babycarer.dialogs.AddRecordDialog
import com.solnevik.babycarer.dialogs.BodyDataNewDialog
import com.solnevik.babycarer.dialogs.BreastPumpDialog
import com.solnevik.babycarer.dialogs.ChangeDiaperDialog
import com.solnevik.babycarer.dialogs.FeedFoodNewDialog
import com.solnevik.babycarer.dialogs.MedicationRecordDialog
import com.solnevik.babycarer.dialogs.NurseDialog
import com.solnevik.babycarer.dialogs.TemperatureRecordDialog
import com.solnevik.babycarer.dialogs.TopicNewDialog
import com.solnevik.babycarer.dialogs.VipDiscountDialog
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.pages.breastmilk.BreastAndMilkActivity
import com.solnevik.babycarer.pages.main.DailyRecordFragment
import com.solnevik.babycarer.pages.main.FeedDataFragment
import com.solnevik.babycarer.pages.main.MineFragment
import com.solnevik.babycarer.pages.note.NoteActivity
import com.solnevik.babycarer.pages.relax.RelaxFragment
import com.solnevik.babycarer.pages.sleep.SleepActivity
import com.solnevik.babycarer.pages.vaccine.VaccineFragment
import com.solnevik.babycarer.pages.vip.VipActivity
import com.solnevik.babycarer.views.guide.GuideDialog
import com.solnevik.babycarer.views.menu.BottomMenu
import com.solnevik.babycarer.web.WebActivity
import unnamed.ActivityMainBinding
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.FloatState
import unnamed.SpannableTextBuilder
import unnamed.dp2px
import unnamed.gone
import unnamed.isNotNullOrEmpty
import unnamed.onClick
import unnamed.onSingleClick
import unnamed.setupStatusBar
import unnamed.show
import unnamed.toast
import unnamed.visible
import com.solnevik.babycarer.beans.event.PageSelectedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar

class MainActivity : ViewBindingActivity<ActivityMainBinding>() {

    /**
     * Order matters: index i here is pager position i, and both onPageSelected and the click
     * listeners in initListener index into this list by position.
     */
    private val bottomMenus: List<BottomMenu> by lazy {
        with(binding) {
            mutableListOf(bmFeedData, bmDailyRecord, bmRelax, bmMine)
        }
    }
    /**
     * Set by ShowVipDiscountFloatEvent and read in onResume, so the VIP float is attempted when
     * this screen comes back to the foreground rather than while another screen covers it.
     */
    var needShowFloat: Boolean = false

    /** Set by the newer feeding-data tab (NewFeedDataFragment) while it shows; tab 1 here is FeedDataFragment. */
    var isFeedTabShown = false
    /**
     * True from the moment showVipDiscountFloat builds the float until the user closes it;
     * onSaveInstanceState saves it so a recreated activity can dismiss the old float first.
     */
    private var vipDiscountFloatShown = false
    /**
     * Tag under which EasyFloat stores the discount float; every show, hide, dismiss and isShow
     * call for that float must use this same string.
     */
    private val vipDiscountFloatTag = "vip_discount"

    /**
     * Wires a freshly inflated float_vip_discount layout. Tapping the body opens the VIP page. The
     * close button dismisses the float and sets FloatState.vipFloatClosed, which makes
     * showVipDiscountFloat refuse to rebuild it. The timer part shows a countdown to
     * KVConfig.vipDiscountEndTime() while that time is still ahead, and otherwise shows the "on
     * offer" text.
     */
    private fun setupVipDiscountFloat(activity: MainActivity, view: View) {
        view.onSingleClick {
            VipActivity.start(activity, "悬浮按钮")
        }
        view.findViewById<View>(R.id.ivClose).onSingleClick {
            EasyFloat.dismiss(vipDiscountFloatTag)
            FloatState.vipFloatClosed = true
            vipDiscountFloatShown = false
            Analytics2.reportClick("悬浮按钮关闭", null)
        }
        val llTime = view.findViewById<View>(R.id.ll_time)
        val tvOpen = view.findViewById<TextView>(R.id.tv_open)
        // The check is made once here, and again on each timer tick inside the callback, because
        // the deadline can pass while the float is on screen.
        if (KVConfig.vipDiscountEndTime() > System.currentTimeMillis()) {//没有到点，显示倒计时
            // Runs on each AppTimer tick and recomputes the remaining time from the wall clock
            // rather than decrementing a counter. When time goes negative it swaps the countdown
            // for the open label and stops the shared AppTimer.
            val timeCallback: () -> Unit = {
                val tvH = view.findViewById<TextView>(R.id.tv_h)
                val tvM = view.findViewById<TextView>(R.id.tv_m)
                val tvMs = view.findViewById<TextView>(R.id.tv_ms)
                val time = KVConfig.vipDiscountEndTime() - System.currentTimeMillis()
                if (time < 0) {
                    llTime.gone()
                    tvOpen.visible()
                    AppTimer.stop()
                } else {
                    // The three fields are total minutes, seconds within the minute, and
                    // hundredths of a second. For example, 125_430 ms left gives 125430 / 60000 =
                    // 2, (125430 / 1000) % 60 = 5 and (430 / 10f) = 43, shown as 02, 05, 43. More
                    // than 99 minutes left prints three or more digits in the first field.
                    val times = mutableListOf<Long>(0, 0, 0)
                    times[0] = time / (1000 * 60)
                    times[1] = (time / 1000) % 60
                    times[2] = ((time % 1000) / 10f).toLong()
                    tvH.text = String.format("%02d", times[0])
                    tvM.text = String.format("%02d", times[1])
                    tvMs.text = String.format("%02d", times[2])
                    llTime.visible()
                    tvOpen.gone()
                }
            }
            // The callback is added to AppTimer's list, and then a delayed message is sent to
            // AppTimer's own handler 100 ms later.
            AppTimer.addCallback(timeCallback)
            AppTimer.handler.sendEmptyMessageDelayed(2, 100)
        } else {//时间到点，显示优惠中
            llTime.gone()
            tvOpen.visible()
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always goes into the toast branch.
     */
    var lastBackPressTime = 0L
    private val relaxFloatTag = "relax"

    /**
     * Wires a freshly inflated float_relax_music layout. Close stops both MixerAudioPlayer and
     * ExoAudioPlayer and sets AudioPlayerHelper.floatClosed, so showRelaxMusicFloat will not
     * create the float again. Play toggles both players together, then refreshes the icon and
     * broadcasts AudioIsPlayingEvent so other screens can sync their own controls.
     */
    private fun setupRelaxMusicFloat(activity: MainActivity, view: View) {
        view.findViewById<View>(R.id.bt_close)?.onSingleClick {
            EasyFloat.dismiss(relaxFloatTag)
            MixerAudioPlayer.pause()
            ExoAudioPlayer.pause()
            EventBus.getDefault().post(AudioIsPlayingEvent())
            AudioPlayerHelper.floatClosed = true
            AppUtils.trackEvent("MUSIC.XUAN.C", mapOf(("MUSIC.XUAN.C" to "关闭")))
            Analytics2.reportClick("宝宝哄睡小弹窗关闭", null)
        }
        view.findViewById<ImageView>(R.id.iv_play)?.onSingleClick {
            //切换播放/暂停
            ExoAudioPlayer.toggle("MUSIC.XUAN.C")
            if (MixerAudioPlayer.isPlaying()) {
                MixerAudioPlayer.pause()
            } else {
                MixerAudioPlayer.play()
            }
            //将外层播放按钮的状态和主播的音频播放状态同步
            this@MainActivity.updateMusicPlayState(view)
            //通知音频播放状态
            EventBus.getDefault().post(AudioIsPlayingEvent())
            // Read after the toggle, so the reported click names the state the user just switched
            // to.
            if (AudioPlayerHelper.isPlaying()) {
                Analytics2.reportClick("宝宝哄睡小弹窗播放", null)
            } else {
                Analytics2.reportClick("宝宝哄睡小弹窗暂停", null)
            }
        }
        // Sets the initial icon and indicator to match the current playback, since audio may
        // already be running when the float is created.
        updateMusicPlayState(view)
    }

    /**
     * Makes a float view's play icon and pulse indicator match AudioPlayerHelper.isPlaying(). A
     * null view does nothing, so callers can pass EasyFloat.getFloatView() for a float that may
     * not exist. A non-null view must contain iv_play and a play_indicator whose indicator is a
     * LineScalePulseOutIndicator, or the !! and the cast throw.
     */
    fun updateMusicPlayState(view: View?) {
        view?.let {
            val ivPlay = it.findViewById<ImageView>(R.id.iv_play)!!
            val playIndicator = it.findViewById<AVLoadingIndicatorView>(R.id.play_indicator)!!
            val indicator = playIndicator.indicator as LineScalePulseOutIndicator
            if (AudioPlayerHelper.isPlaying()) {
                ivPlay.setImageResource(R.drawable.ic_ezfload_pause)
                indicator.start()
            } else {
                ivPlay.setImageResource(R.drawable.ic_ezfload_play)
                // Stopping is queued on the indicator view's message queue, so it runs after work
                // already posted there; starting happens at once.
                playIndicator.post { indicator.stop() }
            }
        }
    }

    /**
     * Sets up the pager and bottom menu, handles the launch intent, and shows the first-run guide.
     * Each onPageSelected call first moves the menu highlight, then may show the once-a-day
     * discount dialog on tab 1, then sets the VIP float's visibility, and last re-evaluates the
     * music float.
     */
    override fun initViews() {
        Analytics2.registerEventBus(EventBus.getDefault(), this)
        this.setupStatusBar()
        binding.vpFeatures.apply {
            // Swiping is off, so a page changes only through setCurrentItem calls from the menu or
            // from onAddRecordItemSelected.
            isUserInputEnabled = false
            adapter = MainPagerAdapter(this@MainActivity)
            // With four pages and a limit of 4, a page stays alive once it has been created
            // instead of being recreated when the user comes back to it.
            offscreenPageLimit = 4
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // All buttons are cleared before the selected one is checked, so exactly one
                    // button is highlighted.
                    bottomMenus.forEach {
                        it.setChecked(false)
                    }
                    bottomMenus[position].setChecked(true)
                    //喂养数据tab弹窗
                    if (position == 1 && !AppUtils.isVip()) {
                        // Dates are compared as strings formatted with
                        // CalendarHelper.getDateFormat(), so "today" changes whenever that
                        // formatted text changes.
                        val today = CalendarHelper.formatCalendar(
                            Calendar.getInstance(),
                            CalendarHelper.getDateFormat()
                        )
                        // The discount dialog is skipped if it, or the retain dialog, has already
                        // been shown today; an empty default means it has never been shown.
                        val discountShowDate =
                            KVConfig.kv().getString("discount_dialog_show_date", "")!!
                        if (today != discountShowDate) {
                            val retainShowDate =
                                KVConfig.kv().getString("retain_dialog_show_date", "")!!
                            if (today != retainShowDate) {
                                val vipConfigResult = KVConfig.vipConfig()
                                // Without a dailyVip entry in the stored VIP config, no dialog is
                                // shown and no date is recorded, so the check runs again on the
                                // next visit to tab 1.
                                if (vipConfigResult?.dailyVip != null) {
                                    //弹出优惠弹窗，并存储今天的日期，保证一天只弹一次
                                    val now = System.currentTimeMillis()
                                    // durationTime is scaled by 1000 and added to a millisecond
                                    // clock, so it is taken as seconds. A durationTime of 1800
                                    // sets the end time 30 minutes from now, and that end time
                                    // drives the float's countdown.
                                    val endTimeTemp =
                                        now + (KVConfig.vipConfig()!!.dailyVip!!.durationTime * 1000)
                                    KVConfig
                                        .kv()
                                        .putLong("vip_discount_end_time", endTimeTemp)
                                        .apply()
                                    val dialog = VipDiscountDialog()
                                    dialog.isCancelable = false
                                    AppUtils.showDialog(dialog, supportFragmentManager)
                                    // Recording today's date both limits the dialog to one showing
                                    // per day and, through showVipDiscountFloat's date check, lets
                                    // the discount float appear today.
                                    KVConfig.kv().putString(
                                        "discount_dialog_show_date",
                                        CalendarHelper.formatCalendar(
                                            Calendar.getInstance(),
                                            CalendarHelper.getDateFormat()
                                        )
                                    ).apply()
                                }
                            }
                        }
                    }

                    // VIP users never see the discount float. For others it is shown only on tab
                    // 0: EasyFloat.show re-shows an existing hidden float, and
                    // showVipDiscountFloat builds one if none is showing.
                    if (AppUtils.isVip()) {
                        EasyFloat.hide(vipDiscountFloatTag)
                    } else {
                        if (position == 0) {
                            EasyFloat.show(vipDiscountFloatTag)
                            showVipDiscountFloat()
                        } else {
                            EasyFloat.hide(vipDiscountFloatTag)
                        }
                    }

                    // Runs on every page change, so the music float hides on the soothing tab
                    // (position 2) and comes back on the others.
                    this@MainActivity.showRelaxMusicFloat()
                }
            })
        }
        with(binding) {
            // The labels follow pager order rather than the binding names: position 0 is
            // DailyRecordFragment and position 1 is FeedDataFragment.
            bmFeedData.apply {
                checkedImageRes = R.drawable.ic_feeddata_checked
                normalImageRes = R.drawable.ic_feeddata_normal
                setChecked(true)
                text = "日常记录"
            }
            bmDailyRecord.apply {
                checkedImageRes = R.drawable.ic_dailyrecord_checked
                normalImageRes = R.drawable.ic_dailyrecord_normal
                setChecked(false)
                text = "喂养数据"
            }
            bmRelax.apply {
                checkedImageRes = R.drawable.ic_relax_checked
                normalImageRes = R.drawable.ic_relax_normal
                setChecked(false)
                text = "宝宝哄睡"
            }
            bmMine.apply {
                checkedImageRes = R.drawable.ic_mine_checked
                normalImageRes = R.drawable.ic_mine_normal
                setChecked(false)
                text = "个人中心"
            }
        }
        // Runs for the intent that launched the activity; later intents for a running instance
        // arrive through onNewIntent.
        handleIntentType(intent)
        handleDeepLink(intent)


        //未完成新手指导的用户弹出指导
        val user = AppUtils.currentUser()
        // The guide runs when no user is stored or the stored user has not completed it.
        if (user == null || !user.isGuide) {
            GuideDialog(this@MainActivity).apply {
                show()
                this.showGuideOn(binding.viewAdd)
                // The guide page goes on the guide dialog, the only window a tap reaches while it shows.
                inflateGuide(R.layout.layout_nw_guide) { view ->
                    val tvText = view.findViewById<TextView>(R.id.tv_beian)
                    val tvBean = SpannableTextBuilder().apply {
                        val startColor = ContextCompat.getColor(this@MainActivity, R.color.hex_875CED)
                        appendSpan("萌芽喂养记录是一款可家庭共享的宝宝日常喂养记录本，帮助宝妈宝爸科学喂养宝宝，记录观察宝宝的日常生活习惯。", ForegroundColorSpan(startColor))
                        val middleColor = ContextCompat.getColor(this@MainActivity, R.color.hex_FF5084)
                        appendSpan("点击下方加号", ForegroundColorSpan(middleColor))
                        val endColor = ContextCompat.getColor(this@MainActivity, R.color.hex_875CED)
                        appendSpan("开始记录数据吧~", ForegroundColorSpan(endColor))
                    }
                    tvText.text = tvBean
                    val btnNext = view.findViewById<View>(R.id.btnNext)
                    // Next opens the add-record dialog in guide mode (guideStep runs once it is
                    // shown) and then closes the guide dialog. A picked item follows the same path
                    // as the normal add button.
                    btnNext.onSingleClick {
                        AddRecordDialog().also { wr ->
                            wr.onShown = {
                                wr.guideStep()
                            }
                            wr.onItemSelected = { id ->
                                wr.dismissAllowingStateLoss()
                                onAddRecordItemSelected(this@MainActivity, id)
                            }
                            AppUtils.showDialog(wr, this@MainActivity.supportFragmentManager)
                        }
                        dismiss()
                    }
                }
                val guideView = binding.guideView
                // Shown 100 ms later through the view's queue rather than at once.
                guideView.postDelayed(guideView::show, 100)
                Analytics2.reportShow("新手指导展现", null)
            }
        }
    }

    /**
     * Both repository calls are started here without waiting on or reading a result in this
     * method.
     */
    override fun initData() {
        Repo.getExtraOption()
        Repo.updateUser(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateRecordEvent(event: UpdateRecordEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoCloseEvent(event: AutoCloseEvent) {
        // The music float may not exist; getFloatView can then give null, which
        // updateMusicPlayState ignores.
        updateMusicPlayState(EasyFloat.getFloatView(relaxFloatTag))
    }

    /** A record read from speech on the tools page opens in its form here, as a new record to check and save. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceRecordAnalyzeEvent(event: VoiceRecordAnalyzeEvent) {
        TypeConfig.onEditClick(event.type, event.data, supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowVipDiscountFloatEvent(event: ShowVipDiscountFloatEvent) {
        // Only sets the flag; the float is built in onResume, when this activity is in front.
        needShowFloat = true
    }

    override fun initListener() {
        // Each tap builds a new AddRecordDialog; the picked id closes it and goes to
        // onAddRecordItemSelected.
        binding.viewAdd.onSingleClick {
            AddRecordDialog().also { wr ->
                AppUtils.showDialog(wr, supportFragmentManager)
                wr.onItemSelected = { id ->
                    wr.dismissAllowingStateLoss()
                    onAddRecordItemSelected(this, id)
                }
            }
        }
        bottomMenus.forEachIndexed { index, bottomMenu ->
            bottomMenu.onClick {
                // Tapping the first tab while it is already showing posts AutoRefreshEvent instead
                // of switching pages. Any other tap switches without animation, and the soothing
                // tab (index 2) is also tracked.
                if (binding.vpFeatures.currentItem == 0 && index == 0) {
                    EventBus.getDefault().post(AutoRefreshEvent())
                } else {
                    binding.vpFeatures.setCurrentItem(index, false)
                    if (index == 2) {
                        AppUtils.track("SLEEP.C")
                    }
                }

            }
        }
    }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the share SDK's hold on this activity; onActivityResult forwards results to the
        // same instance.
        UMShareAPI.get(this).release()
    }

    /**
     * Builds the discount float only when the user is not VIP, no float with this tag is showing,
     * the user has not closed it, and the retain or discount dialog was shown today. When built,
     * it is bound to this activity only, through ShowPattern.CURRENT_ACTIVITY.
     */
    fun showVipDiscountFloat() {
        if (AppUtils.isVip()) return
        // This early return is why onCreate dismisses a float that survived recreation: otherwise
        // the old one would block building a new one.
        if (EasyFloat.isShow(vipDiscountFloatTag)) {
            return
        }

        //悬浮按钮被用户关闭后不再显示
        if (FloatState.vipFloatClosed) {
            return
        }

        //当天存在 弹窗 弹出记录
        val today = CalendarHelper.formatCalendar(Calendar.getInstance(), CalendarHelper.getDateFormat())
        val retainShowDate = KVConfig.kv().getString("retain_dialog_show_date", "")!!
        val discountShowDate = KVConfig.kv().getString("discount_dialog_show_date", "")!!
        if (today == retainShowDate || today == discountShowDate) {
            Analytics2.reportShow("悬浮按钮弹窗", null)
            EasyFloat.with(this)
                .setLayout(R.layout.float_vip_discount) {
                    setupVipDiscountFloat(this@MainActivity, it)
                }
                .apply {
                    // A negative y offset raises the float from the bottom-right corner: 170 dp
                    // when the music float is showing, so the two do not overlap, and 80 dp
                    // otherwise.
                    setGravity(Gravity.BOTTOM or Gravity.END, 0, -((if (EasyFloat.isShow(relaxFloatTag)) dp2px(170f) else dp2px(80f))).toInt())
                }
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setTag(vipDiscountFloatTag)
                .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                .show()
            vipDiscountFloatShown = true
        }
    }

    private fun handleIntentType(intent: Intent?) {
        // A missing intent or extra gives null or -1, which match no branch and do nothing. Values
        // 1 to 4 open the bottle feeding, breastfeeding, diaper and sleep entries.
        when (intent?.getIntExtra("extra_main_type", -1)) {
            // 瓶喂
            1 -> {
                this.showNurseDialog(0, null)
                AppUtils.trackEvent("Widget.Feed.C", mapOf("Type" to "瓶喂"))
            }
            // 亲喂
            2 -> {
                this.showNurseDialog(1, null)
                AppUtils.trackEvent("Widget.Feed.C", mapOf("Type" to "亲喂"))
            }
            // 换尿布
            3 -> {
                ChangeDiaperDialog.newInstance(sourcePage = "添加记录页").also { wr ->
                    AppUtils.showDialog(wr, supportFragmentManager)
                }
                AppUtils.trackEvent("Widget.Feed.C", mapOf("Type" to "换尿不湿"))
            }
            //睡眠
            4 -> {
                SleepActivity.start(this)
                AppUtils.trackEvent("Widget.Feed.C", mapOf("Type" to "睡眠"))
            }
        }

    }

    /**
     * A running instance gets later widget and deep-link intents here, so the same two handlers
     * run as in initViews.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntentType(intent)
        handleDeepLink(intent)
    }

    /**
     * 处理深度链接
     */
    private fun handleDeepLink(intent: Intent?) {
        // Needs an intent with both a scheme and data; anything else is ignored.
        intent ?: return
        if (intent.scheme == null) return
        if (intent.dataString == null) return

        // 打开网页
        val data = intent.data ?: return
        // Any path containing "openweb" counts. The target comes from the "uri" query parameter.
        if (data.path?.contains("openweb") == true) {
            val url = intent.data?.getQueryParameter("uri")
            // Only the app's own web pages: their bridge hands the page the signed-in user.
            val page = url?.let { Uri.parse(it) }
            // The target must parse to http or https with a host listed in AppConfig.WEB_HOSTS. A
            // missing parameter, another scheme or an unlisted host opens nothing.
            if (page != null && page.scheme in listOf("http", "https") && page.host in AppConfig.WEB_HOSTS) {
                WebActivity.start(this, url, "外部跳转")
            }
        }
    }

    /**
     * 点击"亲喂/瓶喂"按钮时弹出哺育表单
     *
     * @param type 0 瓶喂；1 亲喂
     */
    private fun showNurseDialog(type: Int, sourcePage: String?) {

        // type 0 is bottle feeding and 1 is breastfeeding; a null sourcePage is passed when the
        // dialog is opened from a widget.
        NurseDialog.newInstance(type, sourcePage = sourcePage).also { wr ->
            AppUtils.showDialog(wr, supportFragmentManager)
        }
    }

    /**
     * 显示宝宝哄睡音频正在播放的小弹窗
     */
    fun showRelaxMusicFloat() {
        // Order of checks: the float hides on the soothing tab. Elsewhere, an existing hidden
        // float is re-shown and refreshed. Only when no float exists at all is a new one built,
        // and only if audio has started and the user has not closed the float.
        if (EasyFloat.isShow(relaxFloatTag) && binding.vpFeatures.currentItem == 2) {
            EasyFloat.hide(relaxFloatTag)
            return
        }
        // Re-shows a float that was only hidden. The isShow check right after it tells an existing
        // float apart from one that still has to be built.
        EasyFloat.show(relaxFloatTag)
        if (EasyFloat.isShow(relaxFloatTag)) {
            updateMusicPlayState(EasyFloat.getFloatView(relaxFloatTag))
            return
        }
        if (!AudioPlayerHelper.isStarted) return
        if (AudioPlayerHelper.floatClosed) return

        EasyFloat.with(this)
            .setLayout(R.layout.float_relax_music) {
                setupRelaxMusicFloat(this@MainActivity, it)
            }
            .apply {
                // (0, 0) counts as "no saved position", so a float dragged exactly to the screen
                // origin is placed at the default bottom-right spot next time.
                if (FloatState.relaxFloatX != 0 || FloatState.relaxFloatY != 0) {
                    setLocation(FloatState.relaxFloatX, FloatState.relaxFloatY)
                } else {
                    setGravity(Gravity.BOTTOM or Gravity.END, 0, -(dp2px(80f)).toInt())
                }
            }
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setTag(relaxFloatTag)
            .registerCallback {
                // The dragged position is saved in FloatState, so a float built later opens where
                // the user left it.
                dragEnd {
                    // 记录拖动结束后的位置
                    val location = FloatState.location
                    it.getLocationOnScreen(location)
                    FloatState.relaxFloatX = location[0]
                    FloatState.relaxFloatY = location[1]
                    Analytics.trackKeyValue("MUSIC.XUAN.C", "拖动", "MUSIC.XUAN.C")
                }
            }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so an old discount float is already gone before this
        // instance's setup runs; showVipDiscountFloat can then build a fresh one.
        if (savedInstanceState?.getBoolean("isShowVipDiscountFloat", false) == true) {
            EasyFloat.dismiss(vipDiscountFloatTag)
        }
        super.onCreate(savedInstanceState)
        // A music float that was showing at save time is dismissed and rebuilt, so the new float's
        // click handlers belong to this activity instance.
        if (savedInstanceState != null) {
            val isShowFloat = savedInstanceState.getBoolean("isShowFloat", false)
            if (isShowFloat) {
                EasyFloat.dismiss(relaxFloatTag)
                this.showRelaxMusicFloat()
            }
        }
    }

    /**
     * Saves whether each float was showing; onCreate reads both keys when the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isShowFloat", EasyFloat.isShow(relaxFloatTag))
        outState.putBoolean("isShowVipDiscountFloat", vipDiscountFloatShown)
    }

    override fun onResume() {
        super.onResume()
        // The float is attempted on each resume while the flag is set; showVipDiscountFloat's own
        // checks decide whether anything is built.
        if (needShowFloat) {
            this.showVipDiscountFloat()
            needShowFloat = true
        }
    }

    /**
     * Exit needs two presses within 2000 ms. A press at t shows the toast; a second press at t +
     * 1500 exits; a press at t + 2500 shows the toast again and restarts the window.
     */
    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastBackPressTime > 2000) {
            toast("再次返回退出应用")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every result on to the share SDK so its share or login flows started from this
        // activity can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 主页各tab的页面适配器
     */
    inner class MainPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount() = 4

        /**
         * Any position outside 0 to 3 falls back to DailyRecordFragment, the same page as position
         * 0.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> DailyRecordFragment()//日常记录页面
                1 -> FeedDataFragment()   //喂养数据页面
                2 -> RelaxFragment()      //宝宝哄睡页面
                3 -> MineFragment()       //个人中心页面
                else -> DailyRecordFragment()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * 处理添加记录弹窗逻辑
     */
    private fun onAddRecordItemSelected(activity: MainActivity, id: Int) {
        // Maps an item id from AddRecordDialog to its record entry: 1 to 14 each open a dialog or
        // activity, and any other id does nothing. Entries that build their dialog from a Bundle
        // pass a null "extra_data", which opens a blank new record instead of one to edit.
        when (id) {
            1 -> {
                //[瓶喂]记录
                activity.showNurseDialog(0, "添加记录页")
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "瓶喂"))
            }
            2 -> {
                //[换尿布]记录
                ChangeDiaperDialog.newInstance(sourcePage = "添加记录页").also { wr ->
                    AppUtils.showDialog(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "换尿布"))
            }
            3 -> {
                //[辅食]记录
                FeedFoodNewDialog.newInstance().also { wr ->
                    AppUtils.showDialog(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "辅食"))
            }
            4 -> {
                //[亲喂]记录
                activity.showNurseDialog(1, "添加记录页")
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "亲喂"))
            }
            5 -> {    //[睡眠]记录
                SleepActivity.start(activity, sourcePage = "添加记录")
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "睡眠"))
            }
            6 -> {    //[吸奶器]记录
                BreastPumpDialog.newInstance(sourcePage = "添加记录").also { wr ->
                    AppUtils.showDialog(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "吸奶器"))
            }
            7 -> {
                //[身高体重]记录
                if ("添加记录页".isNotNullOrEmpty()) {
                    Analytics2.reportShow("身高体重记录页", "添加记录页")
                }
                BodyDataNewDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("extra_data", null)
                        putInt("extra_type", 1)
                    }
                }.also { wr ->
                    AppUtils.showDialogNow(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "身高体重"))
            }
            8 -> {
                //[补剂]记录
                TopicNewDialog.newInstance().also { wr ->
                    AppUtils.showDialog(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "补剂"))
            }
            9 -> {
                //[疫苗]记录
                VaccineFragment.fromAddRecord = true
                // Switches to tab 1 first. PageSelectedEvent(3) is then posted through the view's
                // queue, so it runs after the page switch has been handled.
                activity.binding.vpFeatures.currentItem = 1
                activity.binding.vpFeatures.post {
                    EventBus.getDefault().post(PageSelectedEvent(3))
                }
                AppUtils.trackEvent("VACC.Item", mapOf("Enter" to "添加记录"))
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "疫苗"))
            }
            10 -> {
                //[用药]记录
                MedicationRecordDialog.newInstance().also { wr ->
                    AppUtils.showDialogNow(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "用药"))
            }
            11 -> {
                //[母乳奶粉]记录
                activity.startActivity(
                    Intent(
                        activity,
                        BreastAndMilkActivity::class.java
                    )
                )
                Analytics2.reportShow("母乳奶粉记录页", null)
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "亲喂"))
            }
            12 -> {
                //[体温]记录
                Analytics2.reportShow("体温记录页", null)
                TemperatureRecordDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("extra_data", null)
                    }
                }.also { wr ->
                    AppUtils.showDialog(wr, activity.supportFragmentManager)
                }
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "体温"))
            }
            13 -> {
                //[小活动]记录
                ActivityRecordDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("extra_data", null)
                    }
                }.also { wr ->
                    AppUtils.showDialog(wr, activity.supportFragmentManager)
                }
            }
            // The extra is explicitly null, cast to Parcelable so putExtra picks its Parcelable
            // overload, and NoteActivity opens for a new note.
            14 -> {
                //[随手记]记录
                Intent(activity, NoteActivity::class.java).apply {
                    this.putExtra("extra_data", null as Parcelable?)
                }.also { it ->
                    activity.startActivity(it)
                }
                Analytics2.reportShow("随手记添加页", "添加记录")
                AppUtils.trackEvent("H.AddFeedNote.Click", mapOf("Type" to "随手记"))
            }
        }
    }
}
