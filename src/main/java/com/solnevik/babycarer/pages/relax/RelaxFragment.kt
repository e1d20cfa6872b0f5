/*
 * Shows three music-list pages in a ViewPager2 and a bottom player bar that drives the shared
 * audio players (ExoAudioPlayer, MixerAudioPlayer, AudioPlayerHelper) and a sleep timer. Button
 * clicks, a player-state listener and main-thread EventBus subscriptions all lead to
 * updatePlayerState. That method reads the global player state and KVConfig.lastSyncTime, then
 * redraws the bar, the timer text and the mixer controls. The listener is added in initView and
 * removed in onDestroyView. wasPlaying is filled from the saved bundle in onCreateView after the
 * base call returns, and initView reads it.
 */
package com.solnevik.babycarer.pages.relax

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.AutoCloseEvent
import com.solnevik.babycarer.beans.event.BabyLoveItemClick
import com.solnevik.babycarer.beans.event.ClassicalItemClick
import com.solnevik.babycarer.beans.event.RelaxRefreshEvent
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.dialogs.AudioMixerDialog
import com.solnevik.babycarer.dialogs.AutoCloseDialog
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.pages.sleep.SleepActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CountdownTask
import unnamed.FragmentRelaxBinding
import unnamed.hide
import unnamed.invisible
import unnamed.setOnClick
import unnamed.setOnClickSafe
import unnamed.show

class RelaxFragment : BaseFragment<FragmentRelaxBinding>() {
    /**
     * Becomes true only when the saved bundle held "isPlaying"; nothing shown resets it, so
     * initView keeps showing the bar for this fragment instance.
     */
    private var wasPlaying = false
    /**
     * Kept as one field so the exact lambda added to playerStateListeners in initView is the one
     * removed in onDestroyView; a fresh lambda would not match on remove.
     */
    private val playerStateListener: () -> Unit = { updatePlayerState() }

    override fun initListener() {
        binding.btnTimer.setOnClick {
            // 显示定时关闭对话框
            AutoCloseDialog().also { dialog ->
                AppUtils.showDialog(dialog, childFragmentManager)
                // Type 1 starts a countdown and type 0 clears it; any other type only updates
                // timerOffLabel and retryCount.
                dialog.onItemSelected = { selectedItem ->
                    // 回调逻辑
                    // 更新定时器标签
                    AudioPlayerHelper.timerOffLabel = selectedItem.text()
                    if (selectedItem.type == 1) {
                        // Deadline in epoch milliseconds, for example minute = 30 gives now + 30 *
                        // 60 * 1000 = now + 1,800,000 ms.
                        KVConfig.lastSyncTime = System.currentTimeMillis() +
                                selectedItem.minute * 60 * 1000

                        // 取消之前的定时器
                        AudioPlayerHelper.sleepTimer?.cancel()
                        AudioPlayerHelper.sleepTimer = null

                        // 启动新定时器
                        AudioPlayerHelper.sleepTimer = Timer().also {
                            // First run has no delay, then it repeats every 1000 ms.
                            it.schedule(CountdownTask(), 0,1000)
                        }
                    }

                    if (selectedItem.type == 0) {
                        // Zero means no timer; updatePlayerState turns zero into empty timer text.
                        KVConfig.lastSyncTime = 0

                        AudioPlayerHelper.sleepTimer?.cancel()
                        AudioPlayerHelper.sleepTimer = null
                        // 发送定时器状态更新事件
                        EventBus.getDefault().post(RelaxRefreshEvent())
                        EventBus.getDefault().post(AutoCloseEvent())
                        // Replaces the label set from selectedItem.text() above, so type 0 always
                        // shows this fixed text.
                        AudioPlayerHelper.timerOffLabel = "不开启定时关闭"

                    }

                    KVConfig.retryCount = selectedItem.minute
                }
            }
            Analytics.track(
                "name",
                "定时", "PLAYER.C"
            )
        }
        binding.btnRecordSleep.setOnClick {
            SleepActivity.launch(requireContext(), from = "宝宝哄睡")
            AppUtils.logEvent("ADDSLEEP.C")
        }

        // 页面指示器点击事件
        binding.indicatorView1.setOnClick {
            // Indices 0 to 2 match ViewPagerAdapter positions; onPageSelected then restyles the
            // indicators.
            binding.viewPager.setCurrentItem(0)
        }

        binding.indicatorView2.setOnClick {
            binding.viewPager.setCurrentItem(1)
        }

        binding.indicatorView3.setOnClick {
            binding.viewPager.setCurrentItem(2)
        }

        // 播放按钮点击事件
        binding.btnPlay.setOnClickSafe {
            val toggleMode = "PLAYER.C"
            // The Exo player is toggled first, then the mixer is flipped on its own isPlaying
            // state, so each player switches independently of the other.
            ExoAudioPlayer.toggle(toggleMode)
            if (MixerAudioPlayer.isPlaying()) {
                MixerAudioPlayer.pause()
            } else {
                MixerAudioPlayer.play()
            }
            // The posted event also reaches onAudioIsPlayingEvent, so updatePlayerState runs once
            // more after the direct call below.
            EventBus.getDefault().post(AudioIsPlayingEvent())
            updatePlayerState()
        }

        // 下一曲按钮点击事件
        binding.btnNext.setOnClickSafe {
            ExoAudioPlayer.playNext()
            AppUtils.logEventParams("PLAYER.C",
                mapOf(
                    "name" to "下一曲",
                )
            )
        }

        // 调音台按钮点击事件
        binding.btnMixer.setOnClick {

            // 显示调音台对话框
            AudioMixerDialog().also { dialog ->
                AppUtils.showDialog(dialog, childFragmentManager)
            }
            AppUtils.logEvent("Mixer.C")
            //调音台点击
            Analytics2.trackEvent("音乐调音台点击", null)

        }

        // 播放模式切换按钮点击事件
        binding.btnRepeatMode.setOnClickSafe {
            ExoAudioPlayer.toggleRepeatMode()
            // Refreshes the icon straight after the toggle; updateRepeatModeIcon also logs the new
            // mode label.
            updateRepeatModeIcon()
            Analytics2.trackEvent("古典音乐播放方式点击", null)
        }

        binding.bottomPlayBar.setOnClickSafe {
        }
    }

    override fun initView() {
        // 注册 EventBus 订阅
        Analytics2.registerSubscriber(EventBus.getDefault(), this)
        // 顶部状态栏内边距
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { view, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top gets the status-bar height; returning insets unconsumed lets child
            // views still receive them.
            view.setPadding(0, statusBars.top, 0, 0)
            insets
        }

        // 初始化ViewPager2适配器
        binding.viewPager.adapter = ViewPagerAdapter(this)

        // 添加页面切换回调
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 重置所有指示器状态
                tvIndicators.forEach {
                    // Resets all three indicators before highlighting one; position indexes both
                    // lists, so they must hold as many entries as getItemCount returns.
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_g))
                }
                ivIndicators.forEach {
                    it.invisible()
                }

                // 设置当前指示器状态
                tvIndicators[position].setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                )
                ivIndicators[position].show()
                // The else branch covers position 2, the last page.
                when (position) {
                    0 -> {
                        Analytics.track(
                            "name",
                            "宝宝爱听", "MUSIC.T"
                        )
                    }
                    1 -> {
                        Analytics.track(
                            "name",
                            "古典音乐", "MUSIC.T"
                        )
                    }
                    else -> {
                        Analytics.track(
                            "name",
                            "我喜欢听", "MUSIC.T"
                        )
                    }
                }
            }
        })

        // Either the restored flag or live playback makes the bar visible when the view is built.
        if (wasPlaying || AudioPlayerHelper.isPlaying()) {
            binding.bottomPlayBar.show()
            updatePlayerState()
        }

        // Added once per view creation and paired with the removal in onDestroyView.
        MixerAudioPlayer.playerStateListeners.add(playerStateListener)

    }

    // 页面指示器文字
    private val tvIndicators get() = run {
        // Read from the current binding each time, since binding is only ready once the view
        // exists and a new view brings a new one. The first access happens in onPageSelected.
        listOf(
            binding.tvIndicator1,
            binding.tvIndicator2,
            binding.tvIndicator3
        )
    }

    // 下划线指示器
    private val ivIndicators get() = run {
        // Rebuilt from the current binding on every access, the same as tvIndicators.
        listOf(
            binding.ivIndicator1,
            binding.ivIndicator2,
            binding.ivIndicator3
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentRelaxBinding.inflate(inflater, container, false)

    /**
     * 更新播放器状态
     */
    private fun updatePlayerState() {

        // Shows the bar while playing, but the empty-queue check below runs second, so it wins: an
        // empty mixer playlist plus no Exo items hides the bar even if something reports playing.
        if (AudioPlayerHelper.isPlaying()) {
            binding.bottomPlayBar.show()
        }
        if (MixerAudioPlayer.playlist.isEmpty() && !ExoAudioPlayer.hasPlayItems()) {
            binding.bottomPlayBar.hide()
        }
        // 更新播放按钮
        if (AudioPlayerHelper.isPlaying()) {
            binding.btnPlay.setImageResource(R.drawable.icon_play_large)
        } else {
            binding.btnPlay.setImageResource(R.drawable.icon_pause_large)
        }
        val lastSyncTime = KVConfig.lastSyncTime
        //定时器信息
        val timerText =
            if (lastSyncTime != 0L && lastSyncTime > System.currentTimeMillis()) {
                val diff =
                    KVConfig.lastSyncTime - System.currentTimeMillis()
                "-%s".format(Analytics2.formatDuration(diff / 1000))
            } else {
                ""
            }
        binding.titleView.text = "%s".format(AudioPlayerHelper.currentLabel())
        //倒计时
        binding.timerText.text = timerText

        // 更新UI显示
        val isMixerMode = AudioPlayerHelper.isMixMode == 1

        // When isMixMode == 1 the mixer button is hidden and next/repeat are shown; any other
        // value reverses this.
        binding.btnMixer.visibility = if (isMixerMode) View.GONE else View.VISIBLE
        binding.btnNext.visibility = if (isMixerMode) View.VISIBLE else View.GONE
        binding.btnRepeatMode.visibility = if (isMixerMode) View.VISIBLE else View.GONE

        updateRepeatModeIcon()
    }

    // ViewPager2适配器
    class ViewPagerAdapter(fragment: Fragment) : androidx.viewpager2.adapter.FragmentStateAdapter(fragment) {
        /**
         * Three pages; the indicator lists and click handlers assume indices 0 to 2.
         */
        override fun getItemCount() = 3
        override fun createFragment(position: Int): Fragment {
            return when(position) {
                0 -> BabyLoveFragment()
                1 -> ClassicalFragment()
                else -> MyCollectFragment()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClassicalItemClick(event: ClassicalItemClick) {
        // Only playable items reveal the bar and refresh it; others leave the UI unchanged.
        if(event.item.canPlay()){
            binding.bottomPlayBar.show()
            updatePlayerState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMyCollectItemClick(event: ClassicalItemClick) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBabyLoveItemClick(event: BabyLoveItemClick) {
        if(event.item.canPlay()){
            binding.bottomPlayBar.show()
            updatePlayerState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base class builds the view first; the saved flag is read only afterwards.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // 检查是否需要恢复状态
        savedInstanceState?.let {
            // The key matches the one written in onSaveInstanceState; a missing key reads as
            // false.
            wasPlaying = it.getBoolean("isPlaying", false)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        Analytics2.trackPage("宝宝哄睡页", null)
    }

    override fun onDestroyView() {
        // Removed before super so the shared listener list stops calling updatePlayerState once
        // this view's binding is gone.
        MixerAudioPlayer.playerStateListeners.remove(playerStateListener)
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前播放状态
        if (binding.bottomPlayBar.isVisible) {
            outState.putBoolean("isPlaying", true)
        }
    }


    /**
     * 更新重复模式图标和事件标签
     */
    private fun updateRepeatModeIcon() {
        // 更新重复模式图标
        if (ExoAudioPlayer.getRepeatMode() == Player.REPEAT_MODE_ALL) {
            // REPEAT_MODE_ALL picks the loop icon; any other mode, such as REPEAT_MODE_ONE or
            // REPEAT_MODE_OFF, picks the single-loop icon. A label is logged on every call,
            // including each call from updatePlayerState.
            binding.btnRepeatMode.setImageResource(R.drawable.icon_play_loop)
            // 发送事件
            AppUtils.logEventLabel("MUSIC.Player.C", "顺序播放")
        } else {
            binding.btnRepeatMode.setImageResource(R.drawable.icon_play_loop_one)
            // 发送事件
            AppUtils.logEventLabel("MUSIC.Player.C", "单曲循环")
        }
    }

    override fun initData() {}


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioIsPlayingEvent(event: AudioIsPlayingEvent) {
        // Posted by the play button and possibly elsewhere; it just redraws from current global
        // state.
        updatePlayerState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoCloseEvent(event: AutoCloseEvent) {
        // Posted when the timer is cleared here; redrawing empties the countdown text.
        updatePlayerState()
    }
}
