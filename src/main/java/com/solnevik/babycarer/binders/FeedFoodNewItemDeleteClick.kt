/*
 * Click listener that passes the row's current adapter position to the binder's onDeleteClick, and
 * does nothing while that callback is null.
 */
package com.solnevik.babycarer.binders

import android.view.View
import unnamed.BannerViewHolder
import com.solnevik.babycarer.databinding.FeedFoodNewItemBinding

internal class FeedFoodNewItemDeleteClick(
    private val binder: FeedFoodNewItemBinder,
    private val holder: BannerViewHolder,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binder.onDeleteClick?.invoke(holder.bindingAdapterPosition)
    }
}
