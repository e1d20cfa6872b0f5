package com.solnevik.babycarer.pages.milestone.binders
import unnamed.previewImages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MainDataResult
import com.solnevik.babycarer.helpers.CalendarHelper
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import java.util.Calendar
import unnamed.AppUtils
import unnamed.Analytics2
import unnamed.BannerViewHolder
import unnamed.ItemNoteListBinding
import unnamed.NineGridAdapter
import unnamed.setOnClick

class NoteListItemBinder : ViewBindingItemBinder<MainDataResult.DetailData, ItemNoteListBinding>() {
    var onItemClick: ((d: MainDataResult.DetailData, index: Int) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemNoteListBinding =
        ItemNoteListBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemNoteListBinding,
        item: MainDataResult.DetailData
    ) {

        binding.ivMore.setOnClick {
            onItemClick?.invoke(item, holder.bindingAdapterPosition)
        }
        // The dash lines join neighbouring notes: none above the first row and none below the last
        // row.
        binding.dashLineTop.visibility =
            if (holder.bindingAdapterPosition != 0) View.VISIBLE else View.GONE
        binding.dashLineBottom.visibility =
            if (holder.bindingAdapterPosition != adapter.itemCount - 1) View.VISIBLE else View.GONE
        // Two separate instances are needed because calendar is moved to the note's time while
        // todayCal keeps the current moment.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = item.time
        val todayCal = Calendar.getInstance()
        // "今天" for today; the year is left out within the current year
        binding.tvDate.text = when {
            CalendarHelper.isSameDay(calendar, todayCal) -> "今天"
            calendar.get(Calendar.YEAR) == todayCal.get(Calendar.YEAR) ->
                CalendarHelper.formatCalendar(calendar, CalendarHelper.monthDayFormat)
            else -> CalendarHelper.formatCalendar(calendar, CalendarHelper.fullDateFormat)
        }
        // Only entries tagged 1202 go to the image grid, and the grid is hidden when there are
        // none.
        val imageUrls = item.getImageUrls(1202)
        binding.nineGridView
            .adapter = NineGridAdapter(imageUrls) { imageView, item, _ ->
            val imageLoader = AppUtils.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(item)
                .target(imageView)
                .transformations(
                    RoundedCornersTransformation(
                        Analytics2.dpToPx(imageView, 10f)
                    )
                )
                .build()
            imageLoader.enqueue(request)
        }.apply {
            // The preview gets the whole imageUrls list and the tapped position, so paging starts
            // at the tapped image.
            onItemClick = { _, position ->
                previewImages(binding.root.context, position, imageUrls)
            }
        }
        binding.nineGridView.isVisible = imageUrls.isNotEmpty()
        binding.tvContent.text = item.content
        binding.tvContent.isVisible = item.content.isNotEmpty()
        // Only the first entry of type 1203 or 1204 is shown; any later ones are ignored.
        val milestone =
            item.multipleData.firstOrNull {
                it.type == 1203
                        || it.type == 1204
            }
        binding.viewMilestone.isVisible = milestone != null
        // The text is set only when a milestone exists, so a recycled view may keep old text, but
        // it stays hidden.
        milestone?.let {
            binding.tvMilestone.text = it.content
        }
        binding.tvTime.text = CalendarHelper.formatMillis(item.time, CalendarHelper.timeFormat)
    }
}
