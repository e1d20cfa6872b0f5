package com.solnevik.babycarer.pages.relax.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.size.ViewSizeResolver
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.event.BabyLoveItemClick
import com.solnevik.babycarer.beans.resp.RelaxResult
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.impl.RoundedBackgroundDrawable
import unnamed.Analytics
import unnamed.BabyLoveItemBinding
import unnamed.BannerViewHolder
import org.greenrobot.eventbus.EventBus as EventDispatcher
import unnamed.setCornerRadius
import unnamed.setOnClick

/**
 * Binds one relax-sound tile; the selected tile shows selectPicture, the others show picture.
 */
class BabyLoveItemBinder : ViewBindingItemBinder<RelaxResult.DetailData, BabyLoveItemBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): BabyLoveItemBinding {
        return BabyLoveItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: BabyLoveItemBinding,
        item: RelaxResult.DetailData
    ) {
        if (item.isSelected) {
            binding.ivItem.load(item.selectPicture)
        } else {
            // Unselected tiles queue selectPicture into the image loader at the view's size, so
            // the swap on selection can come from cache.
            binding.ivItem.load(item.picture).also {
                // preload the selected picture
                val request = ImageRequest.Builder(binding.ivItem.context).data(item.selectPicture)
                    .size(ViewSizeResolver(binding.ivItem))
                    .build()
                binding.ivItem.context.imageLoader.enqueue(request)
            }
        }
        binding.tvName.text = item.name
        val color = "#F7EDFF".toColorInt()
        binding.root.setCornerRadius(27F)
        val bgDrawable = RoundedBackgroundDrawable(color)
        binding.contentItem.background = bgDrawable
        // The highlight needs both selection and MixerAudioPlayer playing; a selected tile with
        // the mixer paused stays unhighlighted.
        bgDrawable.setAnimating(item.isSelected && MixerAudioPlayer.isPlaying())
        binding.ivSelectBg.setBackgroundResource(
            if (item.isSelected) R.drawable.baby_love_selected
            else R.drawable.baby_love_def
        )
        // The click only posts BabyLoveItemClick and logs it; selection and playback change
        // elsewhere, then the list rebinds.
        binding.contentItem.setOnClick { // send event
            EventDispatcher.getDefault().post(BabyLoveItemClick(item))
            Analytics.event("name", item.name, "MUSIC.S.C")
        }
        binding.ivVip.isVisible = item.isVip
    }
}
