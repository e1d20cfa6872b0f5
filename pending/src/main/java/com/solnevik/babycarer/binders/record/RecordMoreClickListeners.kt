package com.solnevik.babycarer.binders.record

import android.view.View
import com.solnevik.babycarer.beans.resp.MainDataResult
import unnamed.BannerViewHolder

/** The position is read when tapped, so a row moved since bind reports where it is now. */
internal open class RowMoreClick(
    private val owner: RecordRowItemBinder,
    private val item: MainDataResult.DetailData,
    private val holder: BannerViewHolder
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onMoreClickListener?.invoke(item, holder.bindingAdapterPosition)
    }
}

internal class RecordMoreClickListener(owner: RecordItemBinder, item: MainDataResult.DetailData, holder: BannerViewHolder) :
    RowMoreClick(owner, item, holder)

internal class TemperatureMoreClickListener(
    owner: TemperatureRecordItemBinder, item: MainDataResult.DetailData, holder: BannerViewHolder
) : RowMoreClick(owner, item, holder)

internal class TopicNewMoreClickListener(
    owner: TopicNewRecordItemBinder, item: MainDataResult.DetailData, holder: BannerViewHolder
) : RowMoreClick(owner, item, holder)

internal class NoteMoreClickListener(owner: NoteRecordItemBinder, item: MainDataResult.DetailData, holder: BannerViewHolder) :
    RowMoreClick(owner, item, holder)
