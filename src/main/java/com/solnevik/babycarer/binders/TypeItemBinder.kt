/*
 * Draws one selectable TypeItem tile showing its name, with a background, text colour and icon
 * that switch on item.isSelected. Taps report the item and its current adapter position through
 * onItemClick. onItemSelected reads and writes that property by delegation, so assigning either
 * one sets the same callback. The binder never changes isSelected itself, so the look changes only
 * after the host updates the flag and the row is bound again.
 */
package com.solnevik.babycarer.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.TypeItem
import unnamed.BannerViewHolder
import unnamed.ItemTypeBinding
import unnamed.setOnClick

class TypeItemBinder : ViewBindingItemBinder<TypeItem, ItemTypeBinding>() {

    var onItemClick: ((item: TypeItem, position: Int) -> Unit)? = null

    var onItemSelected by this::onItemClick

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTypeBinding {
        return ItemTypeBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemTypeBinding,
        item: TypeItem
    ) {
        val context = binding.root.context
        binding.tvName.text = item.text
        binding.viewItem.setOnClick {
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
        if (item.isSelected) {
            binding.viewItem.setBackgroundResource(R.drawable.bg_round_main_8)
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_ffffff))
            // When the resource id is null the icon is left as it was; otherwise the stored id is
            // converted with toInt before use.
            item.selectedResId?.let {
                binding.ivIcon.setImageResource(it.toInt())
            }
        } else {
            binding.viewItem.setBackgroundResource(R.drawable.bg_round_a_8)
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_55576E))
            item.normalResId?.let {
                binding.ivIcon.setImageResource(it.toInt())
            }

        }
    }


}
