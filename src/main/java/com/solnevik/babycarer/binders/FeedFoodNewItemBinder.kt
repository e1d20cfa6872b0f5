/*
 * Binds one MedicineItem to an editable row. Typed names are written back into the item, and the
 * dosage label and its colour come from the item. Taps on the delete icon or the dosage area go to
 * callbacks the host assigns. The host decides what those taps do; the binder only supplies the
 * adapter position and, for dosage, the item.
 */
package com.solnevik.babycarer.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.MedicineItem
import unnamed.BannerViewHolder
import unnamed.ItemFeedFoodNewBinding
import unnamed.applyText
import unnamed.setOnClick
import unnamed.onClick as setOnSafeClick

class FeedFoodNewItemBinder : ViewBindingItemBinder<MedicineItem, ItemFeedFoodNewBinding>() {

    var onDeleteClick: ((position: Int) -> Unit)? = null
    var onDosageClick: ((position: Int, item: MedicineItem) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFeedFoodNewBinding {
        return ItemFeedFoodNewBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemFeedFoodNewBinding,
        item: MedicineItem
    ) {
        val context = binding.root.context

        binding.etMedicine.applyText(item.name)
        binding.etMedicine.doAfterTextChanged {
            item.name = it.toString()
        }
        binding.etMedicine.hint = item.hint
        // Unlike MedicineItemBinder, this passes a fixed label string into item.text.
        binding.tvDosage.text = item.text("本次份量")
        binding.tvDosage.setTextColor(ContextCompat.getColor(context, item.textColor()))

        // The delete button is hidden when this is the only item in the list
        val isOnlyChild = holder.bindingAdapterPosition == 0 && adapter.items.size == 1
        // Visibility is decided only at bind time from the list size then, so it changes only when
        // the row is bound again.
        binding.ivDel.isVisible = !isOnlyChild

        binding.ivDel.setOnClick {
            // The position is read when the tap happens, not at bind time, so it reflects any
            // moves since the row was bound.
            onDeleteClick?.invoke(holder.bindingAdapterPosition)
        }

        binding.viewDosage.setOnSafeClick {
            onDosageClick?.invoke(holder.bindingAdapterPosition, item)
        }
    }
}
