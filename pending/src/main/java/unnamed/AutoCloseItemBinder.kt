package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.AutoCloseItem

/** One choice of the auto-stop sheet ("10分钟后"…), checked when it is the one in force. */
class AutoCloseItemBinder(private val style: Int = 0) : ViewBindingItemBinder<AutoCloseItem, ItemAutoCloseBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAutoCloseBinding =
        ItemAutoCloseBinding.inflate(inflater, parent, false)

    override fun bindData(holder: BannerViewHolder, binding: ItemAutoCloseBinding, item: AutoCloseItem) {
        binding.tvText.text = item.text()
        binding.tvText.isSelected = item.isSelected
        binding.ivCheck.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
    }
}
