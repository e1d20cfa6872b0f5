package com.solnevik.babycarer.pages.relax.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.event.ClassicalItemClick
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.impl.RoundedBackgroundDrawable
import unnamed.Analytics
import unnamed.BannerViewHolder
import org.greenrobot.eventbus.EventBus as EventDispatcher
import unnamed.GoldItemBinding
import unnamed.Analytics2.formatTime
import unnamed.onClick
import unnamed.setCornerRadius

class ClassicalItemBinder : ViewBindingItemBinder<RelaxResult.DetailData, GoldItemBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): GoldItemBinding {
        return GoldItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: GoldItemBinding,
        item: RelaxResult.DetailData
    ) {
        // One colour serves name and time, so selected rows show both in R.color.main.
        val color = if (item.isSelected) {
            ContextCompat.getColor(binding.root.context, R.color.main)
        } else {
            ContextCompat.getColor(binding.root.context, R.color.dark_font)
        }
        binding.tvName.text = item.name
        binding.tvName.setTextColor(color)
        binding.tvTime.text = formatTime(item.time)
        // Elapsed time shows only on the selected row; others hide it.
        binding.tvTime.isVisible = item.isSelected
        binding.tvTime.setTextColor(color)
        binding.contentLayout.onClick { // send event
            EventDispatcher.getDefault().post(ClassicalItemClick(item))
            Analytics.event("name", item.name, "MUSIC.S.C")
        }

        val color1 = "#F7EDFF".toColorInt()
        binding.root.setCornerRadius(8F)
        val bgDrawable = RoundedBackgroundDrawable(color1)
        binding.background.background = bgDrawable
        // Unlike the pause icon, the highlight follows selection alone, whether or not
        // ExoAudioPlayer is playing.
        bgDrawable.setAnimating(item.isSelected)
        // A selected row with ExoAudioPlayer stopped shows the play icon, not pause.
        binding.ivPlay.setImageResource(
            //具备选中且正在播放状态
            if (item.isSelected && ExoAudioPlayer.isPlaying())
                R.drawable.iv_bjt_pause else R.drawable.iv_bjt_play
        )
        binding.ivVip.isVisible = item.isVip
    }
}
