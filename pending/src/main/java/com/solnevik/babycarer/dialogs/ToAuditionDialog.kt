package com.solnevik.babycarer.dialogs

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import coil.load
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.impl.RoundedBackgroundDrawable
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import com.solnevik.babycarer.pages.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ToAuditionBinding
import unnamed.AuditionDialogTask as ToAuditionProgressTicker
import unnamed.clickNoRepeat
import unnamed.onClick
import unnamed.roundCorners
import unnamed.toast

/**
 * Bottom sheet that plays a free audition clip through MixerAudioPlayer, showing a progress ticker
 * and a button that opens the VIP page.
 */
class ToAuditionDialog : BottomBaseTitleDialog<ToAuditionBinding>() {

    private val dataLazy = lazy {
        arguments?.getParcelable<RelaxResult.DetailData>("extra_data")
    }

    private val typeLazy = lazy {
        // Falls back to 1 when arguments are absent; 1 selects the "宝宝爱听" VIP entry, any other
        // value "古典音乐".
        arguments?.getInt("extra_type") ?: 1
    }

    internal var progressTicker: ToAuditionProgressTicker? = null

    /** Stops the audition; run when the sheet goes away. */
    var stopAudioCallback: (() -> Unit)? = null

    override fun createContentBinding(layoutInflater: LayoutInflater, viewGroup: FrameLayout) =
        ToAuditionBinding.inflate(layoutInflater, viewGroup, false)

    override fun initView() {
        setTitle("免费试听")
        contentBinding.apply {
            val backgroundColor = Color.parseColor("#F7EDFF")
            root.roundCorners(22f)
            val backgroundDrawable = RoundedBackgroundDrawable(backgroundColor)
            layoutBackground.background = backgroundDrawable
            backgroundDrawable.setRounded(true)
            viewMask.setBackgroundResource(R.drawable.transparent_gradient)
            btnOpenVip.clickNoRepeat {
                VipActivity.start(requireContext(), if (typeLazy.value == 1) "宝宝爱听" else "古典音乐")
                dismissAllowingStateLoss()
            }
            viewProgress.onClick {
                // Tapping the progress area toggles: pause when the mixer is playing, otherwise
                // resume every index in activeIndices.
                if (MixerAudioPlayer.isPlaying()) {
                    // 之前已经开启播放中，点击时，是暂停操作，不然就是播放
                    MixerAudioPlayer.pause()
                    contentBinding.apply {
                        tvPlayHint.text = "点击继续试听"
                        ivPlayPause.setImageResource(R.drawable.play)

                        progressTicker?.pause()
                    }
                } else {
                    // 继续播放已加载的音轨
                    MixerAudioPlayer.run {
                        activeIndices.forEach { mixer().resumeAt(it) }
                    }
                    contentBinding.apply {
                        tvPlayHint.text = "正在试听中"
                        ivPlayPause.setImageResource(R.drawable.pause)
                        progressTicker?.resume()
                    }
                }
            }
        }
        // Stop the ticker first, then stop each active track and clear activeIndices so the next
        // dialog does not resume tracks from this one.
        stopAudioCallback = {
            // 先停止进度条
            progressTicker?.stop()
            MixerAudioPlayer.run {
                activeIndices.forEach { mixer().stopAt(it) }
                activeIndices.clear()
            }
        }
    }

    override fun loadData() {
        val item = dataLazy.value
        if (item != null) {
            contentBinding.apply {
                tvName.text = item.name
                ivItem.load(item.selectPicture) {
                    placeholder(R.drawable.default_relax_cover)
                    error(R.drawable.default_relax_cover)
                }

                val url = item.url
                // The track is added through the cache proxy URL rather than item.url directly.
                val proxyUrl = AudioPlayerHelper.cacheProxy.getProxyUrl(url)
                val idx = MixerAudioPlayer.mixer().addTrack(proxyUrl)
                // addTrack returns -1 on failure; the index is then not recorded, but prepare and
                // the ticker still run.
                if (idx == -1) {
                    "加载音频失败".toast()
                } else {
                    MixerAudioPlayer.activeIndices.add(idx)
                }
                MixerAudioPlayer.prepare()
                // The other player is paused and the mixer stopped after prepare, so the clip only
                // starts when the user taps the progress area.
                ExoAudioPlayer.pause()
                MixerAudioPlayer.stopAll()

                // Stop any earlier ticker before replacing it so two tickers never drive the same
                // views.
                progressTicker?.stop()
                progressTicker = ToAuditionProgressTicker(this@ToAuditionDialog).apply { start() }
            }
        }

        item?.let {
            // 查询并显示收听人数
            launchWithLoadingFragment {
                val data = withContext(Dispatchers.IO) {
                    // Safe to assert non-null here because this block only runs inside item?.let.
                    ApiHelper.getMusicApi().playNum(dataLazy.value!!.id)
                }.data
                // A missing response body shows "0人听过".
                contentBinding.tvPlayNum.text = String.format("%s人听过", data?.playsNum ?: 0L)
            }
        }
    }

    override fun initListener() {}

    override fun onRelease() {
        stopAudioCallback?.invoke()
    }
}
