/*
 * Click listener that forwards the row's current adapter position to the binder's onDeleteClick,
 * and is a no-op while that callback is null.
 */
package com.solnevik.babycarer.binders

import android.view.View
import unnamed.BannerViewHolder
import com.solnevik.babycarer.databinding.MedicineItemBinding

internal class MedicineItemDeleteClick(
    private val binder: MedicineItemBinder,
    private val holder: BannerViewHolder,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binder.onDeleteClick?.invoke(holder.bindingAdapterPosition)
    }
}
