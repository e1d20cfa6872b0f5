package com.solnevik.babycarer.binders

import android.view.View
import unnamed.BannerViewHolder
import com.solnevik.babycarer.beans.item.TypeItem
import com.solnevik.babycarer.databinding.TypeItemBinding

/**
 * Click listener that passes the type item captured at construction and the row's current adapter
 * position to the binder's onItemClick, doing nothing if unset.
 */
internal class TypeItemClick(
    private val binder: TypeItemBinder,
    private val item: TypeItem,
    private val holder: BannerViewHolder,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binder.onItemClick?.invoke(item, holder.bindingAdapterPosition)
    }
}
