/*
 * Binds one month-age group in the add-vaccine list and gives it its own nested list of vaccine
 * rows. Every bind builds a new inner ItemAdapter and AddVaccineItemBinder from a copy of the
 * group's detailData. Add or remove clicks in the inner rows are forwarded to this binder's
 * onAddOrRemoveClickListener. A click on a row opens that vaccine's url in WebActivity, started
 * from the top activity.
 */
package com.solnevik.babycarer.pages.vaccine.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.web.WebActivity
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.ItemAddVaccineMonthBinding
import unnamed.dpToPx
import unnamed.setPaddingTopBottom

/**
 * 新增预防接种月龄列表项
 */
class AddVaccineMonthItemBinder : ViewBindingItemBinder<VaccineResult.MonthAgeData, ItemAddVaccineMonthBinding>() {
    var onAddOrRemoveClickListener: ((VaccineResult.DetailData, Int) -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemAddVaccineMonthBinding {

        return ItemAddVaccineMonthBinding.inflate(inflater, parent, false).apply {
            root.context.let { ctx ->
                rvDetail.setPaddingTopBottom(0, dpToPx(ctx, 15f).toInt())
            }
        }
    }

    /** Each month row shows its own list of that month's vaccines. */
    private fun createDetailAdapter(list: ArrayList<Any>): ItemAdapter {
        // The forwarded position is the row's place in this month's inner list, not the month's
        // place in the outer list.
        val lp = AddVaccineItemBinder() // 新增接种下的列表项
        lp.onAddOrRemoveClickListener = { it, pos ->
            onAddOrRemoveClickListener?.invoke(it, pos)
        } //添加、移除事件
        lp.onItemClickListener = { it, _ ->
            WebActivity.Launcher.start(
                ActivityUtils.getTopActivity(), (it as VaccineResult.DetailData).url,
                ""
            ) //跳转链接
        }
        //注册新增接种下的列表项
        return ItemAdapter(list, 6).apply { register(VaccineResult.DetailData::class.java, lp) }
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemAddVaccineMonthBinding,
        item: VaccineResult.MonthAgeData
    ) {
        // The top dash line hides on the first month and the bottom one on the last: with three
        // months the middle one shows both lines, and a single month shows neither.
        binding.dashLineTop.isVisible = holder.bindingAdapterPosition != 0
        binding.dashLineBottom.isVisible = holder.bindingAdapterPosition != adapter.items.size - 1
        binding.tvName.text = item.name // 添加挽救疫苗名称
        binding.tvFocus.isVisible = item.isRecommend // 推荐/重点关注
        binding.rvDetail.adapter = createDetailAdapter(ArrayList<Any>(item.detailData)) // 向新增接种列表填充数据
    }
}
