/*
 * Fills one vaccine row of the add-vaccine list from a DetailData: the name, a price badge, an
 * optional top tag, the dose count and date, a tagged disease line, and an add or remove button.
 * Every bind sets all of these views, so a recycled row keeps nothing from its previous item. The
 * button passes the item and its current position to onAddOrRemoveClickListener. The item's isAdd
 * and isConflict flags pick the button's text and colors and decide which status label shows.
 */
package com.solnevik.babycarer.pages.vaccine.binders

import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.helpers.CalendarHelper
import unnamed.BannerViewHolder
import unnamed.ItemAddVaccineBinding
import unnamed.SpannableTextBuilder
import unnamed.TagBackgroundSpan
import unnamed.dpToPx
import unnamed.onClick

/**
 * 新增预防接种列表项
 */
class AddVaccineItemBinder : ViewBindingItemBinder<VaccineResult.DetailData, ItemAddVaccineBinding>() {
    /**
     * The owner sets this before clicks occur. It is read when a click happens, and while it is
     * null a click does nothing.
     */
    var onAddOrRemoveClickListener: ((VaccineResult.DetailData, Int) -> Unit)? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddVaccineBinding = ItemAddVaccineBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemAddVaccineBinding,
        item: VaccineResult.DetailData
    ) {
        val ctx = binding.root.context
        binding.tvName.text = item.name // 疫苗名称
        binding.tvYfjb.text = item.yfjb // 预防疾病
        // Both branches set the text, background and color, so a recycled view never mixes the
        // free and paid styles.
        if (item.isFree) { //是否免费
            binding.tvPrice.text = "免费"
            binding.tvPrice.setBackgroundResource(R.drawable.bg_price_free)
            binding.tvPrice.setTextColor(ContextCompat.getColor(ctx, R.color.theme_11A66F))
        } else {
            // The price is inserted as given, so a price of 98 reads 自费¥98.
            binding.tvPrice.text = String.format("自费¥%s", item.price)
            binding.tvPrice.setBackgroundResource(R.drawable.bg_price_pay)
            binding.tvPrice.setTextColor(ContextCompat.getColor(ctx, R.color.theme_FF7915))
        }

        binding.tvTopTag.isVisible = item.labelContent.isNotEmpty() // 顶部可防疾病种类
        binding.tvTopTag.text = item.labelContent // 顶部可防疾病种类文字
        // Exactly one of the tag and its placeholder is visible, depending on whether labelContent
        // is empty.
        binding.viewTagMargin.isVisible = item.labelContent.isEmpty() // 顶部去掉可防疾病种类占位图

        if (item.isInoculation) { //是否已接种过
            // For example, num 2 and totalNum 3 read 第2/3针, while an item not yet inoculated with
            // totalNum 3 reads 共3针.
            binding.tvNum.text = String.format("第%s/%s针", item.num, item.totalNum) // 第几/总共几针
            binding.tvInoculationTime.text = String.format(
                "接种时间:%s",
                CalendarHelper.formatDate(item.actualInoculationTime, CalendarHelper.dateFormat, 4)
            ) // 实际接种时间
        } else {
            binding.tvInoculationTime.text = String.format(
                "推荐接种时间:%s",
                CalendarHelper.formatDate(item.planInoculationTime, CalendarHelper.dateFormat, 4)
            ) // 计划接种时间
            binding.tvNum.text = String.format("共%s针", item.totalNum) // 总共几针
        }

        // Builds the disease line that replaces the plain text set above: an optional yellow tag,
        // then the disease names in the hint color.
        val builder = SpannableTextBuilder()
        if (item.yellowContent.isNotEmpty()) { // 重要/套餐/热门
            builder.append(
                item.yellowContent, TagBackgroundSpan(
                    ContextCompat.getColor(ctx, R.color.yellow_FFCC00),
                    ContextCompat.getColor(ctx, R.color.black_333333),
                    dpToPx(ctx, 4f).toInt(),
                    dpToPx(ctx, 3f).toInt(),
                )
            )
        }
        builder.append(item.yfjb, ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.light_hint)))
        binding.tvYfjb.text = builder //将预防疾病文字前加入：重要/套餐/热门
        binding.btnAdd.onClick {
            // The position is read when the click happens, not at bind time, so it reflects where
            // the row sits at that moment.
            onAddOrRemoveClickListener?.invoke(item, holder.bindingAdapterPosition)
        } // 添加、移除
        if (item.isAdd) {
            binding.btnAdd.text = "移除" // 添加、移除
            binding.btnAdd.setBackgroundResource(R.drawable.btn_bg_green)
            binding.btnAdd.setTextColor(ContextCompat.getColor(ctx, R.color.theme_FF7915))
        } else {
            binding.btnAdd.text = "添加" // 添加、移除
            binding.btnAdd.setBackgroundResource(R.drawable.btn_bg_pink)
            binding.btnAdd.setTextColor(ContextCompat.getColor(ctx, R.color.theme_FF5F82))
        }
        // A conflict overrides the added state: when isAdd and isConflict are both true, the
        // button and the added label are hidden and only the conflict label shows.
        binding.tvIsAdd.isVisible = item.isAdd&&!item.isConflict  // 已添加
        binding.btnAdd.isVisible = !item.isConflict // 冲突
        binding.tvIsConflict.isVisible = item.isConflict // 冲突
    }
}
