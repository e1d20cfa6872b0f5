package com.solnevik.babycarer.pages.tools.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.AddRecordItem
import unnamed.AllToolsItemBinding
import unnamed.BannerViewHolder

/** A tool cell of the all-tools page; [added] tells the chosen grid from the rest, whose action adds instead of removes. */
class AllToolsItemBinder(private val added: Boolean) : ItemViewBinder<AddRecordItem, BannerViewHolder>() {

    var onItemClick: ((AddRecordItem, Int) -> Unit)? = null

    var onActionClick: ((AddRecordItem, Int) -> Unit)? = null

    var onItemLongClick: ((AllToolsItemBinder, BannerViewHolder, AddRecordItem) -> Unit)? = null

    /** A long press also picks the cell up, for a page that reorders by dragging. */
    var onStartDrag: ((BannerViewHolder) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BannerViewHolder(AllToolsItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, item: AddRecordItem) {
        val binding = holder.binding as AllToolsItemBinding
        binding.ivIcon.setImageResource(item.resId)
        binding.tvName.text = item.text
        binding.tvAction.text = if (added) "移除" else "添加"
        binding.tvAction.isVisible = item.isEdit
        binding.tvAction.setOnClickListener { onActionClick?.invoke(item, holder.bindingAdapterPosition) }
        binding.root.setOnClickListener(AllToolsItemClick(this, item, holder))
        if (onItemLongClick != null || onStartDrag != null) binding.root.setOnLongClickListener {
            onItemLongClick?.invoke(this, holder, item)
            onStartDrag?.invoke(holder)
            true
        }
    }
}
