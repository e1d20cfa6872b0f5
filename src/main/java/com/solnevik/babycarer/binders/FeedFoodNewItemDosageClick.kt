/*
 * Click listener that passes the row's current position and the medicine item captured at
 * construction to the binder's onDosageClick, and does nothing when it is unset.
 */
package com.solnevik.babycarer.binders

import android.view.View
import unnamed.BannerViewHolder
import com.solnevik.babycarer.beans.item.MedicineItem
import com.solnevik.babycarer.databinding.FeedFoodNewItemBinding

internal class FeedFoodNewItemDosageClick(
    private val binder: FeedFoodNewItemBinder,
    private val holder: BannerViewHolder,
    private val item: MedicineItem,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binder.onDosageClick?.invoke(holder.bindingAdapterPosition, item)
    }
}
