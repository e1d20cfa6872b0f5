/*
 * Binds a reached milestone to the timeline row layout. It fills the text fields and a nine-grid
 * of the milestone's pictures, whose taps go to PreviewLambda. A tap on the whole row goes through
 * ItemClickLambda, and a tap on the more icon goes straight to onMoreClick.
 */
package com.solnevik.babycarer.pages.milestone.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MedalResult
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.ItemTimelineBinding
import unnamed.NineGridAdapter
import unnamed.onClick

/** One reached milestone on the timeline: its name, the day, the note and its photos. */
class TimelineItemBinder : ViewBindingItemBinder<MedalResult.DetailData, ItemTimelineBinding>() {
    var onItemClick: ((MedalResult.DetailData, Int) -> Unit)? = null
    /**
     * Called through a safe call, so leaving it null makes the more icon ignore taps.
     */
    var onMoreClick: ((MedalResult.DetailData, Int) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTimelineBinding =
        ItemTimelineBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ItemTimelineBinding, item: MedalResult.DetailData) {
        binding.tvName.text = item.name
        binding.tvTime.text = CalendarHelper.formatTime(item.unlockTime, CalendarHelper.dateFormat)
        binding.tvContent.text = item.content
        // A new adapter on each bind makes the grid show only this item's pictures after the row
        // is reused.
        binding.nineGridView.adapter = NineGridAdapter(item.contentPicture, ImageLoadLambda).apply {
            onItemClick = PreviewLambda(binding, item)
        }
        binding.root.onClick(ItemClickLambda(this, item, holder))
        // The position is read when the tap happens, so it follows later moves of the row; it is
        // -1 (NO_POSITION) if the row has been removed.
        binding.ivMore.onClick { onMoreClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
