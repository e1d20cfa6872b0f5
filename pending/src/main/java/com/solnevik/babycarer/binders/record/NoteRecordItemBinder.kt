package com.solnevik.babycarer.binders.record

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.views.night.DayNightImageView
import me.simple.ui.DashLineView
import me.simple.view.NineGridView
import unnamed.Analytics2
import unnamed.BannerViewHolder
import com.solnevik.babycarer.base.ViewBindingItemBinder as BaseItemBinder
import unnamed.NineGridAdapter
import unnamed.NoteRecordItemBinding
import androidx.viewbinding.ViewBinding
import unnamed.hide
import unnamed.onClick
import unnamed.show

/**
 * Binds one note-style timeline entry: type icon and name, time, optional remark text, an optional
 * image grid and an optional milestone line.
 */
class NoteRecordItemBinder : RecordRowItemBinder() {
    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): ViewBinding {
        // Inflated with attachToRoot false so the list's recycler attaches the row itself.
        val itemView = layoutInflater.inflate(R.layout.item_note_record, parent, false)
        val dashLineBottom = itemView.findRequiredView<DashLineView>(R.id.dashLineBottom)
        val dashLineTop = itemView.findRequiredView<DashLineView>(R.id.dashLineTop)
        val ivMore = itemView.findRequiredView<DayNightImageView>(R.id.ivMore)
        val ivIcon = itemView.findRequiredView<DayNightImageView>(R.id.ivIcon)
        val nineGridView = itemView.findRequiredView<NineGridView>(R.id.nineGridView)
        val tvMilestone = itemView.findRequiredView<TextView>(R.id.tvMilestone)
        val tvRemark = itemView.findRequiredView<TextView>(R.id.tvRemark)
        val tvTime = itemView.findRequiredView<TextView>(R.id.tvTime)
        val tvType = itemView.findRequiredView<TextView>(R.id.tvType)
        val viewMilestone = itemView.findRequiredView<LinearLayoutCompat>(R.id.viewMilestone)
        // The cast assumes item_note_record's root is a ConstraintLayout; any other root type
        // fails here with a ClassCastException.
        return NoteRecordItemBinding(
            itemView as ConstraintLayout,
            dashLineBottom,
            dashLineTop,
            ivMore,
            ivIcon,
            nineGridView,
            tvMilestone,
            tvRemark,
            tvTime,
            tvType,
            viewMilestone
        )
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: MainDataResult.DetailData) {
        val itemBinding = binding as NoteRecordItemBinding
        val data = item as MainDataResult.DetailData
        val context = itemBinding.root.context

        // The connector above is hidden for the first row and the one below for the last, so the
        // dashed timeline has no loose ends.
        itemBinding.dashLineTop.isVisible = holder.bindingAdapterPosition != 0
        itemBinding.dashLineBottom.isVisible = holder.bindingAdapterPosition != adapter.itemCount - 1

        itemBinding.ivIcon.setImageResource(TypeConfig.getIconRes(data.type))
        itemBinding.tvType.text = TypeConfig.getTypeName(data.type)
        itemBinding.tvTime.text = Analytics2.formatTime(data.time)
        itemBinding.tvRemark.text = data.content
        // An empty remark hides the text view instead of leaving a blank gap.
        itemBinding.tvRemark.isVisible = data.content.isNotEmpty()

        // Only image URLs for entries of type 1202 are taken from the data.
        val urls = data.getImageUrls(1202)
        if (urls.isNotEmpty()) {
            itemBinding.nineGridView.show()
            // A fresh adapter is built on every bind, so a recycled row never shows images left
            // over from a previous entry.
            val adapterImages = NineGridAdapter(urls, NoteImageLoader)
            adapterImages.onItemClick = NoteImagePreviewClick(context, urls)
            itemBinding.nineGridView.setAdapter(adapterImages)
        } else {
            // With no URLs the grid is hidden; its old adapter is left in place but cannot be
            // seen.
            itemBinding.nineGridView.hide()
        }

        itemBinding.ivMore.onClick(NoteMoreClickListener(this, data, holder))

        // The first sub-entry of type 1203 or 1204 supplies the milestone text; any later match is
        // ignored.
        val multipleData = data.multipleData.find {
            it.type == 1203 || it.type == 1204
        }
        itemBinding.viewMilestone.isVisible = (multipleData != null)
        if (multipleData != null) {
            itemBinding.tvMilestone.text = multipleData.content
        }
    }


}
