package com.solnevik.babycarer.pages.data.binders

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.WeekSleepItem
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.AppUtils
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder as ClickableDelegate
import androidx.viewbinding.ViewBinding as ItemBinding
import unnamed.WeekSleepBinding
import unnamed.onClick as setOnDebouncedClickListener

/**
 * 周睡眠统计模块
 */
class WeekSleepItemBinder : ClickableDelegate<WeekSleepItem, ItemBinding>() {

    /** A tap on the date range; the list asks for another week. */
    var onItemClick: ((Any) -> Unit)? = null

    /**
     * Binds the weekly sleep card; sleep totals arrive in seconds and are shown in hours.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemBinding {
        return WeekSleepBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BannerViewHolder, binding: ItemBinding, data: WeekSleepItem) {
        val sleepBinding = binding as WeekSleepBinding
        val item = data as WeekSleepItem
        sleepBinding.viewDate.setOnDebouncedClickListener {
            onItemClick?.invoke(item)
        }

        // 日期区间文字
        sleepBinding.tvDateRange.text = String.format(
            "%s-%s",
            CalendarHelper.formatCalendar(item.beginCal, CalendarHelper.getSlashDateFormat()),
            CalendarHelper.formatCalendar(item.endCal, CalendarHelper.getSlashDateFormat())
        )
        sleepBinding.barChart.accentColor = ContextCompat.getColor(sleepBinding.root.context, R.color.sleep_color)
        // Styling maps to indicator text color and gradient columns + today highlight
        sleepBinding.barChart.indicatorTextColor = Color.WHITE
        // Bars fade from fully transparent to a near-white tint.
        sleepBinding.barChart.startColor = Color.parseColor("#00FFFFFF")
        sleepBinding.barChart.endColor = Color.parseColor("#FFF9F3FF")
        sleepBinding.barChart.toDayTextColor = Color.parseColor("#C68DFF")
        sleepBinding.barChart.setData(item.data)
        sleepBinding.openVipView.setButtonText("解锁睡眠趋势")
        // The unlock button, the sample label and the hidden date picker all follow the same VIP
        // check.
        sleepBinding.openVipView.isVisible = !AppUtils.isVip()
        sleepBinding.tvExample.isVisible = !AppUtils.isVip()
        sleepBinding.viewDate.isVisible = AppUtils.isVip()
        // With no data the summary texts keep whatever they last showed.
        item.data?.let { data ->
            // 秒换算为小时
            sleepBinding.tvTotal.text = String.format("%.1f", data.dataNum.div(60f).div(60f))
            // Zero days shows "0" instead of dividing by zero.
            if (data.days == 0) {
                sleepBinding.tvAverage.text = "0"
            } else {
                sleepBinding.tvAverage.text = String.format("%.1f", data.dataNum.div(data.days).div(60f).div(60f))
            }
            // Both weeks need days for a daily average; otherwise the change is "0" and the arrow
            // is cleared.
            if (data.days != 0 && data.lastWeekDays != 0) {
                val avgDelta =
                        (data.dataNum.div(data.days)) - (data.lastWeekDataNum.div(data.lastWeekDays))
                // Seconds per day to hours, e.g. a delta of 5400 s gives 1.5.
                val avgOneDay = avgDelta.div(60f).div(60f)
                sleepBinding.tvChange.text = String.format("%.1f", kotlin.math.abs(avgOneDay))
                // 设置箭头图标
                when {
                    // The arrow follows the sign of the hour value, and equal averages show no
                    // arrow.
                    avgOneDay > 0f -> sleepBinding.arrow.setImageResource(R.drawable.arrow_up_for_sleep)
                        avgOneDay < 0f -> sleepBinding.arrow.setImageResource(R.drawable.arrow_down_for_sleep)
                    else -> sleepBinding.arrow.setImageResource(0)
                }
            } else {
                sleepBinding.tvChange.text = "0"
                sleepBinding.arrow.setImageResource(0)
            }
        }
    }
}
