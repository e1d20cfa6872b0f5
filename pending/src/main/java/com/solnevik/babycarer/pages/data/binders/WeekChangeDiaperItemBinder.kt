package com.solnevik.babycarer.pages.data.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.WeekChangeDiaperItem
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder
import unnamed.WeekChangeDiaperBinding
import unnamed.AppUtils.isVip
import unnamed.onClick
import kotlin.math.abs

/**
 * Binds one weekly diaper-change summary card. It has the same layout logic as the breast-feeding
 * card, with a different palette and arrow icons.
 */
class WeekChangeDiaperItemBinder : ViewBindingItemBinder<WeekChangeDiaperItem, WeekChangeDiaperBinding>() {

    /** A tap on the date range; the list asks for another week. */
    var onItemClick: ((Any) -> Unit)? = null

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): WeekChangeDiaperBinding {
        return WeekChangeDiaperBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: WeekChangeDiaperBinding, item: WeekChangeDiaperItem) {
        binding.viewDate.onClick {
            onItemClick?.invoke(item)
        }
        binding.tvDateRange.text = String.format("%s-%s",
                CalendarHelper.formatCalendar(item.beginCal, CalendarHelper.getSlashDateFormat()),
                CalendarHelper.formatCalendar(item.endCal, CalendarHelper.getSlashDateFormat()))
        binding.chatView.accentColor = ContextCompat.getColor(binding.root.context, R.color.color_6999FF)
        binding.chatView.indicatorTextColor = Color.parseColor("#65BEFF")
        binding.chatView.startColor = Color.parseColor("#9DD6FF")
        binding.chatView.endColor = Color.parseColor("#65BEFF")
        binding.chatView.toDayTextColor = Color.parseColor("#65BEFF")
        binding.chatView.setData(item.data, true)
        binding.openVipView.setButtonText("解锁尿布次数")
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
            // Both weeks need at least one day before their averages can be compared.
            if (data.days == 0 || data.lastWeekDays == 0) {
                binding.tvDiff.text = "0"
                binding.ivArrow.setImageResource(0)
            } else {
                // change of the daily average compared with last week
                val avg = (data.num / data.days) - (data.lastWeekNum / data.lastWeekDays)
                // The sign is shown by the arrow, so the text holds only the absolute value.
                binding.tvDiff.text = String.format("%.1f", abs(avg))
                if (avg > 0) {
                    binding.ivArrow.setImageResource(R.mipmap.up2)
                } else if (avg < 0) {
                    binding.ivArrow.setImageResource(R.mipmap.down2)
                } else {
                    // Id 0 removes any arrow left from an earlier bind of this row.
                    binding.ivArrow.setImageResource(0)
                }
            }

        }
    }

}
