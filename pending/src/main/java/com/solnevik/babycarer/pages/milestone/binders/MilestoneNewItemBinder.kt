package com.solnevik.babycarer.pages.milestone.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MedalNewResult
import com.solnevik.babycarer.beans.resp.MedalResult
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.ItemMilestoneNewBinding
import unnamed.MedalItemBinder
import unnamed.setOnClick

/**
 * Binds one type group of medals as a three-column grid; the add-custom icon appears only for the
 * group with id 0 and only when showAddCustom is true.
 */
class MilestoneNewItemBinder(private val showAddCustom: Boolean) :
    ViewBindingItemBinder<MedalNewResult.TypeData, ItemMilestoneNewBinding>() {
    var onAddClick: (() -> Unit)? = null
    var onDetailClick: ((d: MedalResult.DetailData) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMilestoneNewBinding =
        ItemMilestoneNewBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemMilestoneNewBinding,
        item: MedalNewResult.TypeData
    ) {
        binding.recyclerView.layoutManager = GridLayoutManager(binding.root.context, 3)
        // A new adapter is built on every bind, so the grid never keeps items from the group this
        // view showed before.
        val adapter = ItemAdapter(item.detailData, 6).apply {
            register(MedalResult.DetailData::class.java, MedalItemBinder().apply {
                // The inner item shadows the bound group, so the callback receives the tapped
                // medal's DetailData, not the TypeData.
                onItemClickListener = { item, _ ->
                    onDetailClick?.invoke(item)
                }
            })
        }
        binding.recyclerView.adapter = adapter
        binding.tvName.text = item.name
        binding.ivAddCustom.visibility =
            if (item.id == 0L && showAddCustom) View.VISIBLE else View.GONE
        // The click is set on every bind even when the icon is gone; a gone view takes no taps.
        binding.ivAddCustom.setOnClick {
            onAddClick?.invoke()
        }
    }
}
