/*
 * Turns a click on a milestone row into the binder's optional position callback.
 */
package com.solnevik.babycarer.pages.note.binder

import android.view.View
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.NoteMilestoneItemBinding

internal class NoteMilestoneItemClick(
    private val binder: NoteMilestoneItemBinder,
    private val holder: BindingViewHolder,
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The position is read at click time rather than stored, and a null callback makes the
        // click do nothing.
        binder.onItemClick?.invoke(holder.bindingAdapterPosition)
    }
}
