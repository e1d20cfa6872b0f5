package binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.FootTrendViewItem
import com.solnevik.babycarer.views.feed.FootTrendView
import com.solnevik.babycarer.pages.feed.asChartColumn

/**
 * The narrow dashed strip that closes a trend chart on the right; the item's type picks its line
 * colour. [fillHeight] and [topMargin] (dp) as in the day columns' binder.
 */
class FootTrendViewBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<FootTrendViewItem, FootTrendViewBinder.Holder>() {

    class Holder(val view: FootTrendView) : RecyclerView.ViewHolder(view)

    /**
     * The strip gets the same sizing as the day columns, so its lines stay level with theirs.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(FootTrendView(parent.context).asChartColumn(fillHeight, topMargin))

    override fun onBindViewHolder(holder: Holder, item: FootTrendViewItem) {
        /**
         * Only the type is bound; the strip has no values of its own.
         */
        holder.view.setData(item.type)
    }
}
