package com.solnevik.babycarer.binders.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig
import unnamed.BannerViewHolder
import unnamed.ExtraSelectedItemBinder
import unnamed.ItemAdapter
import com.solnevik.babycarer.base.ViewBindingItemBinder as ItemBinder
import unnamed.TopicNewRecordBinding
import androidx.viewbinding.ViewBinding
import unnamed.Analytics2.formatTime
import unnamed.setOnClick

/**
 * 卡片类型：最新话题
 */
class TopicNewRecordItemBinder : RecordRowItemBinder() {

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return TopicNewRecordBinding.inflate(inflater, parent)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: MainDataResult.DetailData) {
        val isFirst = holder.bindingAdapterPosition == 0 // 是否第一个
        val isLast = holder.bindingAdapterPosition == adapter.itemCount - 1 // 是否最后一个
        binding as TopicNewRecordBinding
        val detailData: MainDataResult.DetailData = item as MainDataResult.DetailData
        // The top dash is hidden for position 0 and the bottom dash for the last position, which
        // keeps the timeline open only between cards.
        binding.dashLineTop.isGone = isFirst
        binding.dashLineBottom.isGone = isLast
        binding.ivIcon.setImageResource(TypeConfig.getIconRes(detailData.type))
        binding.tvType.text = TypeConfig.getTypeName(detailData.type)
        binding.tvTime.text = formatTime(detailData.time)
        // 描述
        binding.tvRemark.text = detailData.content
        // The remark row collapses when content is empty, so a topic without description takes no
        // space.
        binding.tvRemark.isVisible = detailData.content.isNotEmpty()
        // 额外选项
        val fullList = detailData.getExtraItems(detailData.type)
        // A new adapter is built on every bind, so recycled holders never show options from a
        // previously bound item.
        val optionAdapter = ItemAdapter(fullList, 6).apply {
            // 选中项
            register(MainDataResult.ExtraOption.Selected::class.java, ExtraSelectedItemBinder(1))
        }
        // The layout manager is replaced on each bind along with the adapter.
        binding.rvOptions.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvOptions.adapter = optionAdapter
        // 更多
        binding.ivMore.setOnClick(TopicNewMoreClickListener(this, detailData, holder))
    }
}
