package com.solnevik.babycarer.pages.vaccine.binders

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.SpannableTextBuilder
import unnamed.TagBackgroundSpan
import unnamed.VaccineItemBinding
import unnamed.onClick as clickWithTrigger
import unnamed.dpToPx

/**
 * Binds one vaccine dose row; taps are passed out through the two listeners rather than handled
 * here.
 */
class VaccineItemBinder : ViewBindingItemBinder<VaccineResult.DetailData, VaccineItemBinding>() {

    var labelClickListener: ((VaccineResult.DetailData, TextView) -> Unit)? = null
    var checkListener: ((VaccineResult.DetailData) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VaccineItemBinding {
        return VaccineItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: VaccineItemBinding, item: VaccineResult.DetailData) {
        val context = binding.root.context
        binding.tvName.text = item.name
        binding.tvYfjb.text = item.yfjb
        binding.checkBox.isChecked = item.isInoculation
        // 是否免费
        if (item.isFree) {
            binding.tvPrice.text = "免费"
            binding.tvPrice.setBackgroundResource(R.drawable.vaccine_free_bg)
            val color = ContextCompat.getColor(context, R.color.c_FF7F91)
            binding.tvPrice.setTextColor(color)
        } else {
            binding.tvPrice.text = String.format("自费¥%s", item.price)
            binding.tvPrice.setBackgroundResource(R.drawable.vaccine_pay_bg)
            val color = ContextCompat.getColor(context, R.color.c_4FD5FB)
            binding.tvPrice.setTextColor(color)
        }
        // 是否有标签
        binding.tvTopTag.isVisible = item.labelContent.isNotEmpty()
        binding.tvTopTag.text = item.labelContent
        // The spacer shows only when there is no top tag, so exactly one of tvTopTag and
        // viewTagMargin is visible.
        binding.viewTagMargin.isVisible = item.labelContent.isEmpty()
        binding.tvNum.text = "第${item.num}/${item.totalNum}针"
        // 推荐接种时间(已经接种时间)
        if (item.isInoculation) {
            // An inoculated item shows its actual date and an open one its planned date, both
            // formatted the same way.
            binding.tvTime.text = String.format("实际接种时间:%s", CalendarHelper.formatDate(item.actualInoculationTime, CalendarHelper.dateFormat, 4))
        } else {
            binding.tvTime.text = String.format("推荐接种时间:%s", CalendarHelper.formatDate(item.planInoculationTime, CalendarHelper.dateFormat, 4))
        }

        // tvYfjb text is rebuilt here as spans, replacing the plain text set earlier; the optional
        // yellow tag comes first, then yfjb in red.
        binding.tvYfjb.run {
            val spanBuilder = SpannableTextBuilder()
            if (item.yellowContent.isNotEmpty()) {
                spanBuilder.appendSpan(item.yellowContent, TagBackgroundSpan(
                        ContextCompat.getColor(context, R.color.c_FFF5C6),
                        ContextCompat.getColor(context, R.color.c_FFB335),
                        context.dpToPx(4F).toInt(),
                        context.dpToPx(3F).toInt()
                    )
                )
            }
            spanBuilder.appendSpan(item.yfjb, ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_FD6160)))
            text = spanBuilder
        }
        // The isPressed check makes only a user tap fire checkListener; setting isChecked from
        // data during binding leaves cb unpressed.
        binding.checkBox.setOnCheckedChangeListener { cb, _ -> if (cb.isPressed) checkListener?.invoke(item) }
        binding.tvTime.clickWithTrigger { labelClickListener?.invoke(item, binding.tvTime) }
        // A conflicting item hides the check box and shows tvIsConflict instead, so it cannot be
        // marked from this row.
        binding.checkBox.isVisible = !item.isConflict
        // 是否显示冲突标签和勾选框
        binding.tvIsConflict.isVisible = item.isConflict
    }
}
