package com.solnevik.babycarer.pages.breastmilk.binders

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import coil.transform.RoundedCornersTransformation
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MilkPowderResult
import com.solnevik.babycarer.helpers.CalendarHelper
import java.text.SimpleDateFormat
import unnamed.BannerViewHolder
import unnamed.ItemMilkPowderBinding
import unnamed.dp
import unnamed.durationTexts
import unnamed.gone
import unnamed.setGray
import unnamed.onClick
import unnamed.visible

class MilkPowderItemBinder :
    ViewBindingItemBinder<MilkPowderResult.DetailData, ItemMilkPowderBinding>() {
    /**
     * Created on first bind and shared by every row this binder draws.
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy/M/dd-HH:mm")
    }

    var onItemClick: ((MilkPowderResult.DetailData, Int) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemMilkPowderBinding {
        return ItemMilkPowderBinding.inflate(inflater, parent, false)
    }

    override fun bindViewHolder(
        holder: BannerViewHolder,
        binding: ItemMilkPowderBinding,
        item: MilkPowderResult.DetailData
    ) {
        binding.ivCover.load(item.picture){
            transformations(
                RoundedCornersTransformation(binding.root.dp(10f))
            )
        }
        binding.tvName.text = item.name
        binding.tvDate.text = CalendarHelper.formatMillis(item.time, sdf)

        // Time left until expiration; negative means already expired
        val gap = item.expirationTime - System.currentTimeMillis()

        if (gap < 0) {
            binding.viewExpireTime.gone()
            binding.tvExpired.visible()
        } else {
            binding.viewExpireTime.visible()
            binding.tvExpired.gone()
            // durationTexts returns parts that are joined with no separator into one label.
            binding.tvExpiredTime.text = durationTexts(gap).joinToString(separator = "")
        }

        // Rows are reused, so the gray cover is cleared on every bind before the status decides it
        // again.
        binding.ivCover.setGray(false)

        when (item.status) {
            1 -> {
                binding.tvStatus.visible()
                binding.tvStatus.text = "全新开罐"
                binding.tvStatus.setTextColor(Color.parseColor("#59C0FF"))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_milk_power_status_blue)
            }
            2->{
                binding.tvStatus.gone()
            }
            3 -> {
                binding.tvStatus.visible()
                binding.tvStatus.text = "即将过期"
                binding.tvStatus.setTextColor(Color.parseColor("#FF7697"))
                binding.tvStatus.setBackgroundResource(R.drawable.shape_milk_power_status_red)
            }
            else -> {
                binding.tvStatus.gone()
                binding.viewExpireTime.gone()
                binding.tvExpired.visible()
                binding.ivCover.setGray(true)
            }
        }


        binding.ivMore.onClick {
            // Position is read at click time, so it follows moves made after binding.
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }

    }
}
