/*
 * Forwards a click on a tool row to the binder's optional callback with the row's item and
 * position.
 */
package com.solnevik.babycarer.pages.tools.binders

import android.view.View
import com.solnevik.babycarer.beans.item.AddRecordItem
import unnamed.AllToolsItemBinding
import unnamed.BannerViewHolder as BindingViewHolder

internal class AllToolsItemClick(
    private val binder: AllToolsItemBinder,
    private val item: AddRecordItem,
    private val holder: BindingViewHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The item is fixed when the listener is created, but the position is read fresh on every
        // click, so the two can diverge if the holder is rebound.
        binder.onItemClick?.invoke(item,holder.bindingAdapterPosition)
    }

}
