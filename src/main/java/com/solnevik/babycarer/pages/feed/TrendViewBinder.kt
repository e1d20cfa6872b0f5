package com.solnevik.babycarer.pages.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.item.TrendViewItem
import com.solnevik.babycarer.views.feed.FootTrendView
import unnamed.dpToPx

/**
 * One day's column of a 24-hour trend chart. Until the day-column view (views/feed/FeedTrendView2, brought in on
 * branch newfeed with its own TrendViewBinder, which replaces this one) is in the build, the column shows the
 * hour grid in the item type's colour.
 */
class TrendViewBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<TrendViewItem, TrendViewBinder.Holder>() {

    class Holder(val view: FootTrendView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        return Holder(FootTrendView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(dpToPx(46f).toInt(), height).also {
                it.topMargin = dpToPx(topMargin.toFloat()).toInt()
            }
        })
    }

    override fun onBindViewHolder(holder: Holder, item: TrendViewItem) {
        holder.view.setData(item.type)
    }
}
