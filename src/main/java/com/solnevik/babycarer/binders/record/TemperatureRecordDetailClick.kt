/*
 * Click handler for a temperature record row. It calls the owning binder's optional
 * onItemClickListener with the bound record and the holder's position as of the click, so moved
 * rows report their new index.
 */
package com.solnevik.babycarer.binders.record

import android.view.View
import com.solnevik.babycarer.beans.resp.MainDataResult
import unnamed.BannerViewHolder
import unnamed.TemperatureRecordItemBinding

internal class TemperatureRecordDetailClick(
    private val owner: TemperatureRecordItemBinder,
    private val item: MainDataResult.DetailData,
    private val holder: BannerViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onItemClickListener?.invoke(item, holder.bindingAdapterPosition)
    }
}
