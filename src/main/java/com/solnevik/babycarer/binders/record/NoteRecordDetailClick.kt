/*
 * View click handler for a note row. It passes the record and its position, read at click time, to
 * the owner's onItemClickListener, and does nothing while that listener is null.
 */
package com.solnevik.babycarer.binders.record

import android.view.View
import com.solnevik.babycarer.beans.resp.MainDataResult
import unnamed.BannerViewHolder
import unnamed.NoteRecordItemBinding

internal class NoteRecordDetailClick(
    private val owner: NoteRecordItemBinder,
    private val item: MainDataResult.DetailData,
    private val holder: BannerViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onItemClickListener?.invoke(item, holder.bindingAdapterPosition)
    }
}
