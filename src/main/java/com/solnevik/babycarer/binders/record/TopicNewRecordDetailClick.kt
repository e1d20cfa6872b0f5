/*
 * Click handler for a topic record row. It reports the bound record and the holder's position at
 * click time to the owner's onItemClickListener; if that listener is null, the click is silently
 * ignored.
 */
package com.solnevik.babycarer.binders.record

import android.view.View
import com.solnevik.babycarer.beans.resp.MainDataResult
import unnamed.BannerViewHolder
import unnamed.MedicineRecordItemBinding

internal class TopicNewRecordDetailClick(
    private val owner: TopicNewRecordItemBinder,
    private val item: MainDataResult.DetailData,
    private val holder: BannerViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onItemClickListener?.invoke(item, holder.bindingAdapterPosition)
    }
}
