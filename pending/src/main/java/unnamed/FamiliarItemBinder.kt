package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.FamiliarItem

/** One chip of the names the user picks often (medicines, supplements, foods); a tap adds it. */
class FamiliarItemBinder(private val style: Int = 0) : ViewBindingItemBinder<FamiliarItem, ItemFamiliarBinding>() {

    var onItemClick by this::onItemClickListener

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFamiliarBinding =
        ItemFamiliarBinding.inflate(inflater, parent, false)

    override fun bindData(holder: BannerViewHolder, binding: ItemFamiliarBinding, item: FamiliarItem) {
        binding.tvName.text = item.name
    }
}
