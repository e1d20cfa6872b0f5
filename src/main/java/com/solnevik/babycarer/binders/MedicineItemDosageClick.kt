package com.solnevik.babycarer.binders

import android.view.View
import unnamed.BannerViewHolder
import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.databinding.MedicineItemBinding

/**
 * Click listener that hands the binder's onDosageClick the row's current position plus the
 * medicine item fixed when this listener was created; an unset callback is skipped.
 */
internal class MedicineItemDosageClick(
    private val binder: MedicineItemBinder,
    private val holder: BannerViewHolder,
    private val item: MedicineItem,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binder.onDosageClick?.invoke(holder.bindingAdapterPosition, item)
    }
}
