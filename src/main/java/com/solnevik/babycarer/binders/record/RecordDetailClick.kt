/*
 * Forwards a tap on a generic record row to the owning binder's onItemClickListener. It passes the
 * bound record and the row's current adapter position, and is skipped if no listener is set.
 */
package com.solnevik.babycarer.binders.record

import android.view.View
import com.solnevik.babycarer.beans.resp.MainDataResult
import unnamed.BannerViewHolder
import unnamed.RecordItemBinding

internal class RecordDetailClick(
    private val owner: RecordItemBinder,
    private val item: MainDataResult.DetailData,
    private val holder: BannerViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onItemClickListener?.invoke(item, holder.bindingAdapterPosition)
    }
}
