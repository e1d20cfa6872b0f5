package com.solnevik.babycarer.pages.data.binders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.WeekBreastFeedItem
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder
import unnamed.WeekBreastFeedBinding
import unnamed.AppUtils.isVip
import unnamed.onClick
import kotlin.math.abs

/**
 * Binds one weekly breast-feeding summary card: date range, chart, paywall state, and this week's
 * total, daily average and change from last week.
 */
class WeekBreastFeedItemBinder : ViewBindingItemBinder<WeekBreastFeedItem, WeekBreastFeedBinding>() {

    /** A tap on the date range; the list asks for another week. */
    var onItemClick: ((Any) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): WeekBreastFeedBinding {
        return WeekBreastFeedBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: WeekBreastFeedBinding, item: WeekBreastFeedItem) {
        binding.viewDate.onClick {
            onItemClick?.invoke(item)
        }
        binding.tvDateRange.text = String.format("%s-%s",
                CalendarHelper.formatCalendar(item.beginCal, CalendarHelper.getSlashDateFormat()),
                CalendarHelper.formatCalendar(item.endCal, CalendarHelper.getSlashDateFormat()))
        binding.chatView.accentColor = ContextCompat.getColor(binding.root.context, R.color.main)
        binding.chatView.indicatorTextColor = ContextCompat.getColor(binding.root.context, R.color.color_147B9A)
        binding.chatView.startColor = ContextCompat.getColor(binding.root.context, R.color.color_9DD6FF)
        binding.chatView.endColor = ContextCompat.getColor(binding.root.context, R.color.color_147B9A)
        binding.chatView.toDayTextColor = ContextCompat.getColor(binding.root.context, R.color.color_147B9A)
        binding.chatView.setData(item.data, true)
        binding.openVipView.setButtonText("解锁亲喂统计")
        // Visibility is set on every bind, in both directions, so a reused row follows the current
        // VIP state.
        binding.openVipView.visibility = if (isVip()) View.GONE else View.VISIBLE
        binding.tvExample.visibility = if (isVip()) View.GONE else View.VISIBLE
        binding.viewDate.visibility = if (isVip()) View.VISIBLE else View.GONE
        item.data?.let { data ->
            binding.tvNum.text = "${data.num.toInt()}"
            // A week with no recorded days shows "0" instead of dividing by zero.
            if (data.days == 0)
                binding.tvAvg.text = "0"
            else binding.tvAvg.text = String.format("%.1f", data.num / data.days)
            // The comparison needs both weeks to have days. Otherwise the difference shows "0" and
            // the arrow is cleared.
            if (data.days == 0 || data.lastWeekDays == 0) {
                binding.tvDiff.text = "0"
                binding.ivArrow.setImageResource(0)
            } else {
                // change of the daily average compared with last week
                val avg = (data.num / data.days) - (data.lastWeekNum / data.lastWeekDays)
                // Only the magnitude is printed because the arrow carries the sign.
                binding.tvDiff.text = String.format("%.1f", abs(avg))
                if (avg > 0) {
                    binding.ivArrow.setImageResource(R.mipmap.up)
                } else if (avg < 0) {
                    binding.ivArrow.setImageResource(R.mipmap.down)
                } else {
                    // Resource id 0 clears the image, so an equal average shows no arrow.
                    binding.ivArrow.setImageResource(0)
                }
            }

        }
    }

}
