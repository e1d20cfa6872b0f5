/*
 * Binds one month-age group of the vaccination schedule and nests a fresh ItemAdapter with a
 * VaccineItemBinder for that month's doses on every bind. Check events and time-label events from
 * the inner rows go to onCheckClickListener and onTimeClickListener. A click on a row opens the
 * dose's url in WebActivity. The first group also shows an add-vaccine view that calls
 * onAddClickListener.
 */
package com.solnevik.babycarer.pages.vaccine.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.VaccineResult
import com.solnevik.babycarer.web.WebActivity
import unnamed.BannerViewHolder
import unnamed.ItemAdapter
import unnamed.ItemVaccineMonthBinding
import unnamed.dpToPx
import unnamed.onClick
import unnamed.setPaddingTopBottom

/**
 * 预防接种月龄列表项
 */
class VaccineMonthItemBinder : ViewBindingItemBinder<VaccineResult.MonthAgeData, ItemVaccineMonthBinding>() {
    var onCheckClickListener: ((VaccineResult.DetailData) -> Unit)? = null
    var onTimeClickListener: ((VaccineResult.DetailData, TextView) -> Unit)? = null
    var onAddClickListener: (() -> Unit)? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemVaccineMonthBinding {

        return ItemVaccineMonthBinding.inflate(inflater, parent, false).apply {
            root.context.let { ctx ->
                rvDetail.setPaddingTopBottom(0, dpToPx(ctx, 15f).toInt())
            }
        }
    }

    /** Each month row shows its own list of that month's doses. */
    private fun createDetailAdapter(list: ArrayList<Any>): ItemAdapter {
        val lp = VaccineItemBinder() // 接种列表项
        // The outer listeners are read when each event fires, so they can be assigned after the
        // inner adapter is built.
        lp.checkListener = {
            onCheckClickListener?.invoke(it)
        }
        lp.labelClickListener = { item, v ->
            onTimeClickListener?.invoke(item, v) //编辑接种时间点击事件
        }

        // The cast holds because DetailData is the only type registered on this adapter.
        lp.onItemClickListener = { it, pos ->
            WebActivity.Launcher.start(
                ActivityUtils.getTopActivity(), (it as VaccineResult.DetailData).url,
                ""
            )
        }
        //注册接种列表项
        return ItemAdapter(list, 6).apply { register(VaccineResult.DetailData::class.java, lp) }
    }

    override fun onBindViewHolder(
        holder: BannerViewHolder,
        binding: ItemVaccineMonthBinding,
        item: VaccineResult.MonthAgeData
    ) {
        // The dash lines connect the groups: the first group hides its top line and the last group
        // hides its bottom line.
        binding.dashLineTop.isVisible = holder.bindingAdapterPosition != 0
        binding.dashLineBottom.isVisible = holder.bindingAdapterPosition != adapter.items.size - 1
        binding.tvName.text = item.name // 挽救疫苗名称
        binding.tvFocus.isVisible = item.isRecommend // 推荐/重点关注
        // Only position 0 shows the add view, though its click handler is attached on every bind.
        binding.viewAddVaccine.isVisible = holder.bindingAdapterPosition == 0 // 添加疫苗按钮只显示在第一index
        binding.rvDetail.adapter = createDetailAdapter(ArrayList<Any>(item.detailData)) // 填充疫苗列表数据
        binding.viewAddVaccine.onClick {
            onAddClickListener?.invoke() //添加疫苗按钮点击事件
        }
    }
}
