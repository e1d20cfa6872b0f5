/*
 * Shows one audio mixer row by loading its picture and tying a volume seek bar to the item. Delete
 * taps go to a caller-set callback along with the row's position at the moment of the tap.
 */
package com.solnevik.babycarer.dialogs.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.RelaxResult
import unnamed.BannerViewHolder
import unnamed.ItemAudioMixerBinding
import unnamed.VolumeSeekBarChangeListener
import unnamed.onClick as clickThrottle

class AudioMixerItemBinder :
    ViewBindingItemBinder<RelaxResult.DetailData, ItemAudioMixerBinding>() {
    var onDeleteClickListener: ((data: RelaxResult.DetailData, position: Int) -> Unit)? = null
    var onDismissListener: (() -> Unit)? = null

    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAudioMixerBinding {
        return ItemAudioMixerBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemAudioMixerBinding,
        item: RelaxResult.DetailData
    ) {
        binding.ivItem.load(item.selectPicture)
        binding.seekBar.setOnSeekBarChangeListener(VolumeSeekBarChangeListener(item, this))
        binding.seekBar.max = 100
        // SeekBar clamps this into 0–100. The listener is already attached here, so it also sees
        // this programmatic change.
        binding.seekBar.progress = item.volume
        binding.ivDel.clickThrottle {
            // The position is read when the tap happens, so it follows later moves. It can be -1
            // (NO_POSITION) once the row is detached.
            onDeleteClickListener?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
