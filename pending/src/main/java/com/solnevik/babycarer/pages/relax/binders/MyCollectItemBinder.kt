package com.solnevik.babycarer.pages.relax.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.FavoritesResult
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import com.solnevik.babycarer.impl.RoundedBackgroundDrawable
import unnamed.BannerViewHolder
import unnamed.MyCollectItemBinding
import unnamed.onClick
import unnamed.setCornerRadius

 /**
  * Binds a favourites row; delete clicks go through onItemClick, and nothing happens while it is
  * null.
  */
 class MyCollectItemBinder : ViewBindingItemBinder<FavoritesResult.FavoritesData, MyCollectItemBinding>() {

     var onItemClick: ((FavoritesResult.FavoritesData,Int) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): MyCollectItemBinding {
        return MyCollectItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: MyCollectItemBinding,
        item: FavoritesResult.FavoritesData
    ) {
        // A raw colour id is used for selected rows, so regenerating resource ids can change or
        // break this colour.
        val textColor = if (item.isSelected) 2131099716 else R.color.dark_font
        // One-based index padded to two digits: position 0 shows "01", position 11 shows "12".
        binding.tvIndex.text = "%02d".format(holder.bindingAdapterPosition +1)
        binding.tvIndex.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
        binding.tvName.text = item.name
        binding.tvName.setTextColor(ContextCompat.getColor(binding.root.context, textColor))
        // Names of the entries in detailData joined by slashes, e.g. "Rain/Waves"; an empty list
        // gives an empty string.
        binding.tvDetail.text = item.detailData.joinToString("/") { it.name }

        //add  背景
        val  color  = "#F7EDFF".toColorInt()
        binding.root.setCornerRadius(8F)
        val  bgDrawable =  RoundedBackgroundDrawable(color)
        binding.contentItem.background = bgDrawable
        bgDrawable.setAnimating(item.isSelected)
        binding.ivPlay.setImageResource(
            //具备选中且正在播放状态
            if (item.isSelected  && MixerAudioPlayer.isPlaying())
                R.drawable.iv_bjt_pause else R.drawable.iv_bjt_play
        )
        binding.ivDel.onClick {
            // The position is read at click time rather than bind time, so it reflects moves since
            // binding and can be NO_POSITION after removal.
            onItemClick?.invoke(item,holder.bindingAdapterPosition)
        }
    }
}
