package com.solnevik.babycarer.binders.record

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.RecordSleepingItem
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.helpers.AppTimer
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.ItemRecordSleepingBinding

/**
 * The running sleep at the top of the day list: its start time and how long it has lasted, in the
 * first [timeParts] of hours, minutes and seconds. It is bound again on each tick of the sleep timer and when
 * the start time changes.
 */
class RecordSleepingItemBinder(private val timeParts: Int = 3) :
    ViewBindingItemBinder<RecordSleepingItem, ItemRecordSleepingBinding>() {

    var onItemClick: ((Int) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRecordSleepingBinding =
        ItemRecordSleepingBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ItemRecordSleepingBinding, item: RecordSleepingItem) {
        val root = binding.root
        root.findViewById<ImageView>(R.id.ivIcon).setImageResource(TypeConfig.getIconRes(401))
        val start = AppTimer.startCal
        // Clamped at 0, so a start later than the clock shows 00 instead of a negative time.
        val seconds = ((System.currentTimeMillis() - start.timeInMillis) / 1000).coerceAtLeast(0)
        // For example, 3725 s gives 01:02:05, or 01:02 with timeParts 2. Hours are not wrapped at
        // 24: 90000 s gives 25:00:00.
        val parts = listOf(seconds / 3600, seconds % 3600 / 60, seconds % 60).take(timeParts)
        // Two spaces separate the start from the elapsed time.
        root.findViewById<TextView>(R.id.tvTime).text = "开始于 %s  已睡 %s".format(
            CalendarHelper.formatDate(start, CalendarHelper.timePattern()),
            parts.joinToString(":") { "%02d".format(it) }
        )
        // The row gets a click listener only when onItemClick was already set at bind time.
        if (onItemClick != null) root.setOnClickListener(RecordSleepingClickListener(this, holder))
    }
}
