/*
 * Binds one MedicineItem to an editable medicine row the same way FeedFoodNewItemBinder does,
 * differing only in its layout and in calling item.text() without a label. Edits to the name field
 * go straight into the item object, so a host reading the adapter's items later sees them without
 * any extra callback.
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
import unnamed.ItemMedicineBinding
import unnamed.applyText
import unnamed.setOnClick
import unnamed.onClick as setOnSafeClick

class MedicineItemBinder : ViewBindingItemBinder<MedicineItem, ItemMedicineBinding>() {

    var onDeleteClick: ((position: Int) -> Unit)? = null
    var onDosageClick: ((position: Int, item: MedicineItem) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMedicineBinding {
        return ItemMedicineBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemMedicineBinding,
        item: MedicineItem
    ) {
        val context = binding.root.context

        binding.etMedicine.applyText(item.name)
        // Each edit is written into the bound item in place, so there is no separate save step.
        binding.etMedicine.doAfterTextChanged {
            item.name = it.toString()
        }
        binding.etMedicine.hint = item.hint
        binding.tvDosage.text = item.text()
        binding.tvDosage.setTextColor(ContextCompat.getColor(context, item.textColor()))

        // The delete button is hidden when this is the only item in the list
        val isOnlyChild = holder.bindingAdapterPosition == 0 && adapter.items.size == 1
        // Example: with a single item at position 0 the icon is hidden; with two items, both rows
        // show it.
        binding.ivDel.isVisible = !isOnlyChild

        binding.ivDel.setOnClick {
            onDeleteClick?.invoke(holder.bindingAdapterPosition)
        }

        binding.viewDosage.setOnSafeClick {
            // Hands over the bound item as well as its position, read at tap time.
            onDosageClick?.invoke(holder.bindingAdapterPosition, item)
        }
    }
}
