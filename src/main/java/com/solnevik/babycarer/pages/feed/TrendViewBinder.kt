package com.solnevik.babycarer.pages.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.views.feed.FeedTrendView2
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * One day's column of a 24-hour trend chart: the item's records by hour, its sleep bars measured
 * from that day's midnight, today's column highlighted. The item's type is the chart's style
 * (1 feeding, 2 sleep, 3 diaper, else all records). [fillHeight] and [topMargin] (dp) as in
 * [EmptyItemViewBinder].
 */
class TrendViewBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<TrendViewItem, TrendViewBinder.Holder>() {

    class Holder(val view: FeedTrendView2) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(FeedTrendView2(parent.context).asChartColumn(fillHeight, topMargin))

    override fun onBindViewHolder(holder: Holder, item: TrendViewItem) {
        /**
         * dateStr must be the full "yyyy-MM-dd HH:mm:ss" or parse throws. Its time is taken as
         * that day's start.
         */
        val midnight = LocalDateTime.parse(item.dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        holder.view.apply {
            viewType = item.type
            trendItem = item
            // Only hours that have records get a key.
            dataByDay = item.withHourList.groupBy { it.todayHour }
            // In seconds, as the view compares it with beginTime / 1000.
            dayStartTime = midnight.atZone(ZoneId.systemDefault()).toEpochSecond()
            showHighlight = midnight.toLocalDate() == LocalDate.now()
            // The holder's view is reused across days, and the fields above are set on it
            // directly. This call asks it to draw again with this item's values.
            invalidate()
        }
    }
}
