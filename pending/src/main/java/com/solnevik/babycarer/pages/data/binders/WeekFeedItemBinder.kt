package com.solnevik.babycarer.pages.data.binders

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.WeekFeedItem
import com.solnevik.babycarer.beans.resp.WeekFeedResult
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.views.indicator.TitleIndicatorView
import unnamed.AppUtils
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder as ClickableDelegate
import androidx.viewbinding.ViewBinding as ItemBinding
import unnamed.WeekFeedBinding
import unnamed.onClick as setOnDebouncedClickListener

/**
 * Binds the weekly bottle-feeding card: date range, two tabs (breast milk and formula), summary
 * figures and bar chart.
 */
class WeekFeedItemBinder : ClickableDelegate<WeekFeedItem, ItemBinding>() {

    /** A tap on the date range; the list asks for another week. */
    var onItemClick: ((Any) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBinding {
        return WeekFeedBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ItemBinding, data: WeekFeedItem) {
        val feedBinding = binding as WeekFeedBinding
        val item = data as WeekFeedItem

        feedBinding.viewDate.setOnDebouncedClickListener {
            onItemClick?.invoke(item)
        }

        // 日期区间文字
        feedBinding.tvDateRange.text = String.format(
            "%s-%s",
            CalendarHelper.formatCalendar(
                item.beginCal,
                CalendarHelper.getSlashDateFormat()
            ),
            CalendarHelper.formatCalendar(
                item.endCal,
                CalendarHelper.getSlashDateFormat()
            )
        )
        feedBinding.barChart.accentColor = ContextCompat.getColor(feedBinding.root.context, R.color.themeColor)
        feedBinding.barChart.indicatorTextColor = ContextCompat.getColor(
                feedBinding.root.context,
                R.color.colorPrimary
            )
        feedBinding.barChart.startColor = ContextCompat.getColor(feedBinding.root.context, R.color.blue3)
        feedBinding.barChart.endColor = ContextCompat.getColor(feedBinding.root.context, R.color.colorPrimary)
        feedBinding.barChart.toDayTextColor = ContextCompat.getColor(
                feedBinding.root.context,
                R.color.colorPrimary
            )
        // Non-VIP users see the sample label and the unlock button instead of the date picker;
        // these three flags must stay in step.
        feedBinding.tvExample.isVisible = !AppUtils.isVip()
        feedBinding.viewDate.isVisible = AppUtils.isVip()

        // 设置标签切换监听器
        feedBinding.titleIndicator.onSelected = { position ->
            // The chosen tab is stored on the item so a rebind restores it through setTitles.
            item.childIndex = position
            // getOrNull lets a tab with no matching data entry pass null, which leaves the
            // summary texts as they were.
            val selected = listOf(item.mrpw, item.nfpw).getOrNull(position)
            this@WeekFeedItemBinder.bindFeedStats(selected, feedBinding)
            feedBinding.barChart.setData(selected)
        }
        // Tab position 0 is breast milk and 1 is formula, so it must line up with the order of
        // dataList.
        feedBinding.titleIndicator.setTitles(item.childIndex, arrayListOf("瓶喂母乳", "瓶喂奶粉"))
        // Only VIP users can switch tabs; others stay on the tab stored in childIndex.
        feedBinding.titleIndicator.canClick = AppUtils.isVip()
        feedBinding.openVipView.setButtonText("解锁瓶喂统计")
        feedBinding.openVipView.isVisible = !AppUtils.isVip()
    }

    companion object {
        @SuppressLint("SetTextI18n")
        private fun WeekFeedItemBinder.bindFeedStats(
            item: WeekFeedResult.DataItem?,
            feedBinding: WeekFeedBinding
        ) {
            // 顶部统计区域（总量/平均/均值变化）
            item?.let {
                feedBinding.tvTotal.text = "${it.dataNum.toInt()}"
                // Zero days shows "0" rather than dividing by zero.
                if (it.days == 0) {
                    feedBinding.tvAverage.text = "0"
                } else {
                    feedBinding.tvAverage.text = String.format("%.1f", it.dataNum / it.days)
                }
                // The change is only computed when both weeks have days; otherwise it shows "0"
                // with no arrow.
                if (it.days != 0 && it.lastWeekDays != 0) {
                    // Daily average this week minus last week, e.g. 700/7 - 600/6 = 0.0, which
                    // clears the arrow.
                    val avgDelta = (it.dataNum / it.days) - (it.lastWeekDataNum / it.lastWeekDays)
                    feedBinding.tvChange.text = String.format("%.1f", kotlin.math.abs(avgDelta))
                    // 设置箭头图标
                    when {
                        avgDelta > 0f -> feedBinding.arrow.setImageResource(R.drawable.arrow_up_for_awake)
                        avgDelta < 0f -> feedBinding.arrow.setImageResource(R.drawable.arrow_down_for_awake)
                        else -> feedBinding.arrow.setImageResource(0)
                    }
                } else {
                    feedBinding.tvChange.text = "0"
                    // Resource 0 clears the arrow image.
                    feedBinding.arrow.setImageResource(0)
                }
            }
        }

    }
}
