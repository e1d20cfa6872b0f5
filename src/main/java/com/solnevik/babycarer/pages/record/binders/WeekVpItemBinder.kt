/*
 * Binds one page item holding a week of days. It inflates a layout whose only required child is a
 * RecyclerView, and on each bind gives that list a fresh adapter over the item's dayItems. Taps on
 * day cells reach the owner through onDayClick, except for days flagged futureDay.
 */
package com.solnevik.babycarer.pages.record.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.RecordWeekItem
import com.solnevik.babycarer.beans.item.WeekVpItem
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.ItemWeekVpBinding
import unnamed.ViewUtils
import unnamed.WeekDayItemBinder

/**
 * RecyclerView的每一项 的item的 一顶层布局 绑定器
 *
 */
class WeekVpItemBinder : ViewBindingItemBinder<WeekVpItem, ItemWeekVpBinding>() {

    /**
     * Set by the owner. If it stays null, day taps are ignored; otherwise it receives the tapped
     * day, never one flagged futureDay.
     */
    var onDayClick:((RecordWeekItem)->Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWeekVpBinding {
        val view = inflater.inflate(2131493122, parent, false)
        // If the list view is absent, this fails at once with its resource name instead of
        // returning a binding with a null view.
        val recyclerView = ViewUtils.findChildViewById(2131296900, view) as RecyclerView?
        if (recyclerView == null) {
            val resourceName = view.resources.getResourceName(2131296900)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ItemWeekVpBinding(view as ConstraintLayout, recyclerView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ItemWeekVpBinding, item: WeekVpItem) {
        // A new adapter and WeekDayItemBinder are created on every bind, so a recycled holder does
        // not keep the previous page's days.
        val innerAdapter = ItemAdapter(item.dayItems)
        innerAdapter.register(RecordWeekItem::class.java, WeekDayItemBinder().also { itemBinder ->
            itemBinder.onItemClickListener = { item, _ ->
                if (!item.futureDay) {
                    // Here item is the tapped RecordWeekItem, which shadows the bound WeekVpItem.
                    // onDayClick is read at tap time, so a callback set after binding still
                    // applies.
                    onDayClick?.invoke(item)
                }
            }
        })
        binding.recyclerView.adapter = innerAdapter

    }

}
