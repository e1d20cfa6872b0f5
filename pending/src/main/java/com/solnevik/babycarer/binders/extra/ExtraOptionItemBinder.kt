package com.solnevik.babycarer.binders.extra

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.ExtraOptionResult
import unnamed.BannerViewHolder
import unnamed.ExtraOptionItemBinding
import androidx.viewbinding.ViewBinding
import unnamed.onClick

/**
 * 额外数据选项
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class ExtraOptionItemBinder : ViewBindingItemBinder<ExtraOptionResult.OptionData, ViewBinding>() {

    /**
     * Receives the tapped option and its adapter position at tap time; while null, taps do
     * nothing.
     */
    var itemClickListener:((ExtraOptionResult.OptionData,Int)->Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ExtraOptionItemBinding.inflate(inflater, parent)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: ExtraOptionResult.OptionData) {
        (binding as ExtraOptionItemBinding).run {
            item as ExtraOptionResult.OptionData
            tvName.text = item.name
            viewItem.onClick {
                // The position is read when tapped, not at bind, so it follows moves; it is -1
                // (NO_POSITION) if the row was already removed.
                itemClickListener?.invoke(item,holder.bindingAdapterPosition)
            }
            // Both branches set background and text colour, so a recycled view never keeps the
            // other state's look.
            if (item.isSelected) {
                viewItem.setBackgroundResource(R.drawable.bg_ffd500_6dp)
                tvName.setTextColor(Color.parseColor("#FFFFFFFF"))
            } else {
                viewItem.setBackgroundResource(R.drawable.bg_ffffff_6dp)
                tvName.setTextColor(Color.parseColor("#FF999999"))
            }
        }

    }

}
