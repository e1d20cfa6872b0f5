/*
 * Binds one baby record to a list row: it inflates the row, fills the checkbox, avatar, name and a
 * "birthday(age)" text, and wires the edit icon to the optional onItemClick callback.
 */
package com.solnevik.babycarer.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.BabyInfo.BabyData
import com.solnevik.babycarer.databinding.BabyManageItemBinding
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.Analytics2
import unnamed.setOnClick

class BabyManageItemBinder : ViewBindingItemBinder<BabyData, BabyManageItemBinding>() {

    /**
     * Read each time a row is bound, so assigning it after rows are bound does not show their
     * hidden edit icons until they are bound again.
     */
    var onItemClick: ((item: BabyData, position: Int) -> Unit)? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BabyManageItemBinding {
        // The parent supplies layout params only; the list attaches the row itself.
        return BabyManageItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindData(
        holder: BannerViewHolder,
        binding: BabyManageItemBinding,
        item: BabyData
    ) {

        binding.apply {
            checkbox.isChecked = item.isSelect
            ivAvatar.load(item.headImgUrl)
            tvName.text = item.name

            tvAge.text = String.format(
                "%s(%s)",
                Analytics2.formatBirthday(item.birthday),
                CalendarHelper.formatAge(item.birthday)
            )
            // The edit button is only shown when a click handler is set
            ivEdit.visibility = if (onItemClick == null) View.GONE else View.VISIBLE
            ivEdit.setOnClick {
                // The position is read when the click fires rather than captured at bind time, so
                // it reflects moves since binding.
                onItemClick?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }

}
