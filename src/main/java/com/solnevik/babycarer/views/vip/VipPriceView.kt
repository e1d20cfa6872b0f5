/*
 * Shows one membership plan. bindData stores the plan, fills the title and prices, then calls
 * updateColors, which picks the selected or unselected palette and background from the stored
 * plan's isSelected flag. Nothing here watches that flag, so after the selection changes the owner
 * must call updateColors again.
 */
package com.solnevik.babycarer.views.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.VipDataResult

/**
 * 会员价格列表项
 */
class VipPriceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val itemView: View by lazy { findViewById(R.id.item) }
    private val tvTitle: TextView by lazy { findViewById(R.id.tvTitle) }
    private val textPriceLeft: TextView by lazy { findViewById(R.id.textPriceLeft) }
    private val tvPrice: TextView by lazy { findViewById(R.id.tvPrice) }
    private val textItemDiscount: TextView by lazy { findViewById(R.id.textItemDiscount) }
    private val tvOriginPrice: TextView by lazy { findViewById(R.id.tvOriginPrice) }

    /**
     * This is kept so updateColors can read the selection state. When it is null, updateColors
     * uses the unselected styling.
     */
    var vipData: VipDataResult.VipData? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_vip_price, this)
    }

    fun bindData(data: VipDataResult.VipData) {
        vipData = data
        tvTitle.text = data.name
        // toInt truncates, so a price of 29.9 shows as 29.
        tvPrice.text = data.price.toInt().toString()
        // Only an original price of exactly 0f hides this view. The text below is set either way.
        tvOriginPrice.visibility = if (data.originalPrice != 0f) View.VISIBLE else View.GONE
        // An original price of 59.9 becomes ¥59, dropping the decimal the same way as the current
        // price.
        tvOriginPrice.text = String.format("¥%s", data.originalPrice.toInt().toString())
        // The discount badge follows isDefault, not the selection state.
        textItemDiscount.visibility = if (data.isDefault) View.VISIBLE else View.GONE
        updateColors()
    }

    fun updateColors() {
        // The ?. together with == true treats a null vipData and a false flag the same way: both
        // take the else branch.
        if (vipData?.isSelected == true) {
            itemView.setBackgroundResource(R.drawable.vip_col_item_selected)
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.col_fa567c))
            textPriceLeft.setTextColor(ContextCompat.getColor(context, R.color.col_fb3d6a))
            textItemDiscount.setTextColor(ContextCompat.getColor(context, R.color.col_fb3d6a))
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.col_fb3d6a))
            tvOriginPrice.setTextColor(ContextCompat.getColor(context, R.color.vip_origin_price_selected))
        } else {
            itemView.setBackgroundResource(R.drawable.vip_col_item_bottom)
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.col_050506))
            textPriceLeft.setTextColor(ContextCompat.getColor(context, R.color.col_222224))
            textItemDiscount.setTextColor(ContextCompat.getColor(context, R.color.col_222224))
            tvPrice.setTextColor(ContextCompat.getColor(context, R.color.col_222224))
            tvOriginPrice.setTextColor(ContextCompat.getColor(context, R.color.vip_origin_price_normal))
        }
    }
}
