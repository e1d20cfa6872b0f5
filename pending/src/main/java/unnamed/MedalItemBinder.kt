package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.helpers.CalendarHelper

/** A medal in the "me" page's milestone row: its picture and name, and the day it was won once it is. */
class MedalItemBinder : ViewBindingItemBinder<MedalResult.DetailData, MedalItemBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): MedalItemBinding =
        MedalItemBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder, binding: MedalItemBinding, item: MedalResult.DetailData) {
        binding.ivItem.load(item.imageUrl())
        binding.tvName.text = item.name
        binding.tvTime.text = CalendarHelper.formatTime(item.unlockTime, CalendarHelper.dateFormat)
        binding.tvTime.isVisible = item.isUnlock
    }
}
