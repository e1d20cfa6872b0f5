/*
 * Binds one stored breast-milk record into a list row, with the title and the aging rules set by
 * the storageType given to the constructor. bindViewHolder fills in the remaining amount and the
 * record time. It then shows how much time has passed since item.time, tinting that label by age.
 * The host inflates each row through createViewBinding. The optional onItemClick callback is fired
 * from the more icon.
 */
package com.solnevik.babycarer.pages.breastmilk.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.BreastMilkRecordResult
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.ItemBreastMilkBinding
import unnamed.backgroundTintColor
import unnamed.setClickAction

/**
 * storageType selects both the title and the aging branch for every row; only the value 1 takes
 * the refrigerated branch, and any other value is treated as frozen.
 */
class BreastMilkItemBinder(val storageType: Int) :
    ViewBindingItemBinder<BreastMilkRecordResult.DetailData, ItemBreastMilkBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemBreastMilkBinding {
        return ItemBreastMilkBinding.inflate(inflater, parent, false)
    }

    /**
     * While this is null, tapping the more icon does nothing.
     */
    var onItemClick: ((BreastMilkRecordResult.DetailData, Int) -> Unit)? = null


    override fun bindViewHolder(
        holder: BannerViewHolder,
        binding: ItemBreastMilkBinding,
        item: BreastMilkRecordResult.DetailData
    ) {
        binding.tvName.text = if (storageType == 1) "冷藏母乳" else "冷冻母乳"
        binding.tvRemaining.text = "%sml".format(item.remainingNum.toLong())
        binding.tvTime.text =
            CalendarHelper.formatMillis(item.time, CalendarHelper.chineseMonthDayTimeFormat)
        // Elapsed milliseconds since the record time; a record time in the future makes this
        // negative, which lands in the smallest-unit text and the youngest color.
        val diff = System.currentTimeMillis() - item.time

        if (storageType == 1) {
            // Refrigerated: minutes below one hour, otherwise hours
            val totalMinute = diff / 1000 / 60
            // Integer division floors the value: 59 minutes gives 0 hours and shows minutes, while
            // 150 minutes gives 2 hours.
            val totalHour = totalMinute / 60
            binding.tvExpiredTime.text =
                if (totalHour <= 0) "%d分钟".format(totalMinute) else "%d小时".format(totalHour)
            // The 72-hour test must come first, since any age that passes it also passes the
            // 48-hour test.
            when {
                totalHour >= 72 -> {
                    binding.tvExpiredTime.setTextColor(Color.parseColor("#FF7697"))
                    binding.tvExpiredTime.backgroundTintColor(Color.parseColor("#FFEBEF"))
                }
                totalHour >= 48 -> {
                    binding.tvExpiredTime.setTextColor(Color.parseColor("#FF984D"))
                    binding.tvExpiredTime.backgroundTintColor(Color.parseColor("#FFF1E7"))
                }
                else -> {
                    binding.tvExpiredTime.setTextColor(Color.parseColor("#59C0FF"))
                    binding.tvExpiredTime.backgroundTintColor(Color.parseColor("#E7F6FF"))
                }
            }
        } else {
            // Frozen: hours below one day, otherwise days
            val totalHour = diff / 1000 / 60 / 60
            val totalDay = totalHour / 24
            binding.tvExpiredTime.text =
                if (totalDay <= 0) "%d小时".format(totalHour) else "%d天".format(totalDay)

            // Only two color states here, split at a day count of 72.
            if (totalDay >= 72) {
                binding.tvExpiredTime.setTextColor(Color.parseColor("#FF7697"))
                binding.tvExpiredTime.backgroundTintColor(Color.parseColor("#FFEBEF"))
            } else {
                binding.tvExpiredTime.setTextColor(Color.parseColor("#59C0FF"))
                binding.tvExpiredTime.backgroundTintColor(Color.parseColor("#E7F6FF"))
            }
        }
        // The position is read when the tap happens, not at bind time.
        binding.ivMore.setClickAction {
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
    }
}
