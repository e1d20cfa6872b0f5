package com.solnevik.babycarer.binders.data

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.TodayStatResult
import com.solnevik.babycarer.configs.TypeConfig
import unnamed.Analytics2
import unnamed.BannerViewHolder
import unnamed.ItemTodayDetailBinding

class TodayDataDetailItemBinder :
    ViewBindingItemBinder<TodayStatResult.DetailData, ItemTodayDetailBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTodayDetailBinding {
        return ItemTodayDetailBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemTodayDetailBinding,
        item: TodayStatResult.DetailData
    ) {

        // The icon and category come from the first sub-entry only; an empty multipleData throws
        // NoSuchElementException.
        val type = item.multipleData.first().type

        binding.ivIcon.setImageResource(TypeConfig.getIconRes(type))
        binding.tvName.text = item.typeName
        binding.tvNum.text = "${item.num}次"

        TypeConfig.resolveType(type) { bigType ->
            val desc = when (bigType) {
                TypeConfig.Type.MILK -> {
                    // Milk amounts are truncated to whole ml, e.g. 120.7 shows as 120ml.
                    val multipleText = item.multipleData.joinToString(
                        separator = "/",
                        transform = { "${it.typeName}${it.dataNum.toLong()}ml" }
                    )
                    "共${item.dataNum.toLong()}ml($multipleText)"
                }

                TypeConfig.Type.SLEEP -> {
                    // dataNum is divided by 60 to show minutes, with integer division, e.g. 3599
                    // gives 59分钟.
                    val multipleText = item.multipleData.joinToString(
                        separator = "、",
                        transform = { "${it.typeName}${it.dataNum.toLong() / 60}分钟" }
                    )
                    "共${item.dataNum.toLong() / 60}分钟($multipleText)"
                }

                // Diapers show only the per-kind counts, with no total.
                TypeConfig.Type.CHANGE_DIAPER -> {
                    item.multipleData.joinToString(
                        separator = "/",
                        transform = { "${it.typeName}${it.dataNum.toInt()}次" }
                    )
                }

                TypeConfig.Type.BREAST -> {
                    "共${Analytics2.formatCount(item.dataNum.toLong())}"
                }

                // Water shows a total only, with no per-kind breakdown.
                TypeConfig.Type.BREAST_PUMP -> {
                    "共${item.dataNum.toLong()}ml"
                }

                TypeConfig.Type.TOPIC -> {
                    item.multipleData.joinToString(
                        separator = "/",
                        transform = { "${it.typeName}x${it.dataNum.toInt()}" }
                    )
                }

                TypeConfig.Type.FEED_FOOD -> {
                    item.multipleData.joinToString(
                        separator = "/",
                        transform = { "${it.typeName}x${it.dataNum.toInt()}" }
                    )
                }

                else -> ""
            }

            // Focusing and selecting the view lets a marquee-style TextView scroll long text.
            binding.tvDesc.text = desc
            // Selection is what starts scrolling on a marquee TextView; focus alone is not enough
            // in a list.
            binding.tvDesc.requestFocus()
            binding.tvDesc.isSelected = true

        }
    }
}
