package binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.FootTrendViewItem
import com.solnevik.babycarer.views.feed.FootTrendView

/** The dashed strip closing a trend chart on the right; the item's type picks its line colour. */
class FootTrendViewBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<FootTrendViewItem, FootTrendViewBinder.Holder>() {

    class Holder(val view: FootTrendView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        return Holder(FootTrendView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        })
    }

    override fun onBindViewHolder(holder: Holder, item: FootTrendViewItem) {
        holder.view.setData(item.type)
    }
}
