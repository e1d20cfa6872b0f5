/*
 * Binds one temperature row of the record timeline: it inflates the row binding, then fills the
 * icon, type name, formatted time, temperature value and description from a DetailData. The top
 * and bottom dashed connectors are hidden on the first and last row, so the rows read as one
 * joined line. The more button gets a listener holding this binder, the row's data and its holder.
 */
package com.solnevik.babycarer.binders.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder as ItemBinder
import unnamed.TemperatureRecordItemBinding
import androidx.viewbinding.ViewBinding
import unnamed.Analytics2.formatTime
import unnamed.setOnClick

/**
 * 卡片类型：体温
 */
class TemperatureRecordItemBinder : RecordRowItemBinder() {

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TemperatureRecordItemBinding.inflate(inflater, parent)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: MainDataResult.DetailData) {
        val isFirst = holder.bindingAdapterPosition == 0 // 是否第一个
        // With 3 rows, only position 2 hides its bottom line; with a single row, position 0 is
        // both first and last, so both connectors are hidden.
        val isLast = holder.bindingAdapterPosition == adapter.itemCount - 1 // 是否最后一个
        binding as TemperatureRecordItemBinding
        val detailData: MainDataResult.DetailData = item as MainDataResult.DetailData
        // Visibility is set on every bind, so a recycled row that was first before gets its top
        // line back.
        binding.dashLineTop.isGone = isFirst
        binding.dashLineBottom.isGone = isLast
        binding.ivIcon.setImageResource(TypeConfig.getIconRes(detailData.type))
        binding.tvType.text = TypeConfig.getTypeName(detailData.type)
        binding.tvTime.text = formatTime(detailData.time)
        // 更多
        binding.ivMore.setOnClick(TemperatureMoreClickListener(this, detailData, holder))
        // 体温数值
        binding.tvNum.text = String.format("%s", detailData.dataNum)
        // 描述
        binding.tvContent.text = detailData.content
    }
}
