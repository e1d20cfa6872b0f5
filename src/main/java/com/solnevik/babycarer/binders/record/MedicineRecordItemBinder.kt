/*
 * Binds one medicine record row in a timeline: type icon and name from TypeConfig, formatted time,
 * an optional remark, a nested list of selected extra options, and an image grid. The grid uses
 * NoteImageLoader to fill cells and NoteImagePreviewClick to open previews. The more button
 * reports the record and its position to onMoreClickListener.
 */
package com.solnevik.babycarer.binders.record

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig
import unnamed.Analytics2
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder as BaseItemBinder
import unnamed.ExtraSelectedItemBinder
import unnamed.ItemAdapter
import unnamed.MedicineRecordItemBinding
import unnamed.NineGridAdapter
import androidx.viewbinding.ViewBinding
import unnamed.hide
import unnamed.setOnClick
import unnamed.show

class MedicineRecordItemBinder : RecordRowItemBinder() {
    override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return MedicineRecordItemBinding.inflate(inflater, parent).apply {
            rvExtra.layoutManager = LinearLayoutManager(parent.context)
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: MainDataResult.DetailData) {
        (binding as MedicineRecordItemBinding).run {
            item as MainDataResult.DetailData
            // Dashed connectors are hidden at the list ends. With four rows, row 0 has no top line
            // and row 3 has no bottom line; a single row has neither.
            dashLineTop.isVisible = holder.bindingAdapterPosition != 0
            // This adapter is the outer list's adapter, not the local one declared below.
            dashLineBottom.isVisible = holder.bindingAdapterPosition != adapter.itemCount - 1
            ivType.setImageResource(TypeConfig.getIconRes(item.type))
            tvType.text = TypeConfig.getTypeName(item.type)
            tvTime.text = Analytics2.formatTime(item.time)
            tvRemark.text = item.content
            // An empty remark is hidden so it leaves no blank gap.
            tvRemark.isVisible = item.content.isNotEmpty()
            val options = item.getExtraItems(item.type)
            // A fresh adapter over the record's extra options is created on every bind.
            val adapter = ItemAdapter(options)
            adapter.register(MainDataResult.ExtraOption.Selected::class.java, ExtraSelectedItemBinder(1))
            rvExtra.adapter = adapter
            val imageUrls = item.getImageUrls(902)
            if (imageUrls.isNotEmpty()) {
                nineGridView.show()
                // The preview click captures the same URL list as the grid, so a tap opens the
                // preview at that cell's index.
                nineGridView.adapter = NineGridAdapter(imageUrls, NoteImageLoader).apply {
                    onItemClick = NoteImagePreviewClick(root.context, imageUrls)
                }
            } else {
                // Hiding the grid stops a recycled row from showing the previous record's images.
                nineGridView.hide()
            }
            ivMore.setOnClick {
                // The position is read at tap time, not captured during bind.
                onMoreClickListener?.invoke(item, holder.bindingAdapterPosition)
            }
        }
    }
}
