/*
 * Binds a VIP pricing row of three fixed price views and three label images to the plans in
 * item.data.vipData, matched by index. A tap on a price view marks that plan as the only selected
 * one, asks every view to refresh its colours, and passes the plan to selectListener. Binding
 * shows and fills one view per plan, loads each label picture, and replays the click for a
 * selected plan.
 */
package com.solnevik.babycarer.pages.vip.binders

import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.VipPriceItem
import com.solnevik.babycarer.beans.resp.VipDataResult
import unnamed.BannerViewHolder
import unnamed.VipPriceItemBinding
import unnamed.makeClick
import unnamed.visible

class VipPriceItemBinder : ViewBindingItemBinder<VipPriceItem, VipPriceItemBinding>() {
    var selectListener: ((VipDataResult.VipData) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VipPriceItemBinding {
        return VipPriceItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: VipPriceItemBinding, item: VipPriceItem) {

        // The views are matched to plans by position, so each plan index needs a view at that
        // index.
        val priceViews = arrayListOf(binding.priceView1, binding.priceView2, binding.priceView3)
        val ivLabels = arrayListOf(binding.ivLabel1, binding.ivLabel2, binding.ivLabel3)
        priceViews.forEachIndexed { index, view ->
            view.makeClick {
                // The list is read at tap time rather than at bind time. The selection flags are
                // therefore written onto the item's own plan objects and persist across rebinds.
                val vipData = item.data?.vipData.orEmpty()
                vipData.forEach {
                    it.isSelected = false
                }
                // Clearing every flag first keeps at most one plan selected.
                vipData[index].isSelected = true
                priceViews.forEach {
                    it.updateColors()
                }
                selectListener?.invoke(vipData[index])
            }
        }
        // Only views with a matching plan are made visible here.
        item.data?.vipData.orEmpty().forEachIndexed { index, d ->
            priceViews.get(index).also {
                it.visible()
                it.bindData(d)
                if (d.isSelected) {
                    // The selected plan (at first the server's default) is re-selected through the
                    // same click path as a user tap, so a rebind keeps the page's choice.
                    priceViews.get(index).performClick()
                }
            }
            ivLabels.get(index).also {
                it.load(d.labelPicture)
            }
        }
    }
}
