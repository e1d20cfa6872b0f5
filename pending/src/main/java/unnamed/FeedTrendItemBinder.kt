package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.FeedTrendResult

/** One day total of a record kind in the day's trend sheet: its name and amount. */
class FeedTrendItemBinder(private val style: Int = 0) :
    ViewBindingItemBinder<FeedTrendResult.DetailData, ItemTypeBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTypeBinding =
        ItemTypeBinding.inflate(inflater, parent, false)

    override fun bindData(holder: BannerViewHolder, binding: ItemTypeBinding, item: FeedTrendResult.DetailData) {
        // Bottle and pump totals are millilitres; breastfeeding, sleep and activity are seconds.
        val amount = when (item.type) {
            101, 601 -> "${item.dataNum.toInt()}毫升"
            201, 401, 1101 -> Analytics2.formatNumber(item.dataNum.toLong())
            else -> "${item.dataNum.toInt()}次"
        }
        binding.tvName.text = "${item.typeName}\n$amount"
        binding.ivIcon.visibility = View.GONE
    }
}

/** Sets the margins given, keeping the others. */
fun View.setMargins(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(left ?: params.leftMargin, top ?: params.topMargin, right ?: params.rightMargin, bottom ?: params.bottomMargin)
    layoutParams = params
}
