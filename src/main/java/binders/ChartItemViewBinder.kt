package binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.FeedVolumeItem
import com.solnevik.babycarer.views.feed.FeedVolumeView
import com.solnevik.babycarer.pages.feed.asChartColumn
import org.threeten.bp.LocalDate

/**
 * One day's column of the feeding volume chart: that day's counts and its stacked bottle bar,
 * today's column highlighted. [fillHeight] and [topMargin] (dp) as in the trend columns' binder.
 */
class ChartItemViewBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<FeedVolumeItem, ChartItemViewBinder.Holder>() {

    class Holder(val view: FeedVolumeView) : RecyclerView.ViewHolder(view)

    /**
     * The column is built once per holder, so every column of this binder shares fillHeight and
     * topMargin.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(FeedVolumeView(parent.context).asChartColumn(fillHeight, topMargin))

    override fun onBindViewHolder(holder: Holder, item: FeedVolumeItem) {
        holder.view.feedDetails = item.list
        /**
         * LocalDate.toString gives the ISO form yyyy-MM-dd, so dateStr must begin with a date in
         * that form for today to match.
         */
        holder.view.highlighted = item.dateStr.startsWith(LocalDate.now().toString())
        /**
         * Asks for a redraw once both values are set.
         */
        holder.view.invalidate()
    }
}
