package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MedalResult

/** One medal style a custom milestone can take; the checked one stands out. */
class MilestoneStyleBinder(private val style: Int = 0) : ViewBindingItemBinder<MedalResult.DetailData, MedalItemBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): MedalItemBinding =
        MedalItemBinding.inflate(inflater, parent, false)

    override fun bindData(holder: BannerViewHolder, binding: MedalItemBinding, item: MedalResult.DetailData) {
        binding.ivItem.load(item.imageUrl())
        binding.tvName.text = item.name
        binding.tvTime.visibility = View.GONE
        binding.root.alpha = if (item.isChecked) 1f else 0.5f
    }
}
