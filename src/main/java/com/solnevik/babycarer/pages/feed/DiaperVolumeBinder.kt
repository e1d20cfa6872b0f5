package com.solnevik.babycarer.pages.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.views.feed.DiaperVolumeView
import org.threeten.bp.LocalDate

/** One day's column of the diaper count chart: the day's changes stacked, today's column highlighted. */
class DiaperVolumeBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<TrendViewItem, DiaperVolumeBinder.Holder>() {

    class Holder(val view: DiaperVolumeView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(DiaperVolumeView(parent.context).asChartColumn(fillHeight, topMargin))

    override fun onBindViewHolder(holder: Holder, item: TrendViewItem) {
        holder.view.apply {
            // The view draws the date label of the day it is given here (yyyy-MM-dd HH:mm:ss).
            birthday = item.dateStr
            records = item.withHourList
            // dateStr starts with yyyy-MM-dd, the same form as LocalDate.toString, so the prefix
            // matches only today, taken in the device's time zone.
            highlightRect = item.dateStr.startsWith(LocalDate.now().toString())
            // A recycled view keeps its old drawing until it is redrawn with the new fields.
            invalidate()
        }
    }
}
