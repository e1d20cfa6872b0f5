/*
 * Binds a daily summary card whose nested list shows at most three detail rows until the arrow is
 * tapped, then shows all rows. Each bind builds a new adapter over a mutable list. The click
 * handler refills that same list in place and then notifies the adapter, so the adapter and the
 * closure must keep sharing one list. With no rows, the empty view replaces the content.
 */
package com.solnevik.babycarer.binders.data

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.TodayDataItem
import com.solnevik.babycarer.beans.resp.TodayStatResult
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.TodayDataItemBinding
import androidx.viewbinding.ViewBinding
import unnamed.setOnClick

class TodayDataItemBinder : ViewBindingItemBinder<TodayDataItem, ViewBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TodayDataItemBinding.inflate(inflater, parent).apply{
            // The layout manager is set once at creation, because each bind only swaps the
            // adapter.
            rvData.layoutManager = LinearLayoutManager(root.context)
        }
    }
    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: TodayDataItem) {
        (binding as TodayDataItemBinding).run {
            item as TodayDataItem
            var isExpanded = false
            val data = item.result?.detailData ?: emptyList()
            // only the first three rows are shown until expanded
            val list = mutableListOf<TodayStatResult.DetailData>()
            // With five rows the list holds three and the arrow shows; with three or fewer rows
            // all are shown and the arrow is hidden.
            if (data.size > 3) {
                list.addAll(data.subList(0, 3))
            } else {
                list.addAll(data)
            }
            var adapter = ItemAdapter(list)
            adapter.register(TodayStatResult.DetailData::class.java, TodayDataDetailItemBinder())
            ivMore.isVisible = data.size > 3
            rvData.adapter = adapter
            contentView.isVisible = list.isNotEmpty()
            emptyView.isVisible = list.isEmpty()
            ivMore.animate().rotation(0F).setDuration(0).start()
            ivMore.setOnClick {
                isExpanded = !isExpanded
                if (isExpanded) {
                    ivMore.animate().rotation(180F).start()
                }else{
                    ivMore.animate().rotation(0F).start()
                }
                list.clear()
                // Collapsing with take(3) gives the same first three rows as the initial split.
                list.addAll(if (isExpanded) data else data.take(3))
                adapter.notifyDataSetChanged()
            }
        }
    }

}
