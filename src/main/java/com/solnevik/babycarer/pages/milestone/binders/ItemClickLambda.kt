/*
 * A click handler that passes its item and the holder's adapter position, read at click time
 * rather than bind time, to the binder's onItemClick, doing nothing if that callback is null.
 */
package com.solnevik.babycarer.pages.milestone.binders

import android.view.View
import com.solnevik.babycarer.beans.resp.MedalResult
import unnamed.BannerViewHolder as BindingViewHolder
import unnamed.ItemTimelineBinding

class ItemClickLambda(private val binder:TimelineItemBinder, private val item:MedalResult.DetailData,private val holder: BindingViewHolder): (View) -> Unit {
    override fun invoke(it: View) {
        binder.onItemClick?.invoke(
            item,
            holder.bindingAdapterPosition
        )
    }

}
