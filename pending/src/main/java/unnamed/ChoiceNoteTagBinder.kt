package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.ChoiceNoteTagItem

/** One tag chip of the note's tag picker; a tap puts it in the tag field. */
class ChoiceNoteTagBinder(private val style: Int = 0) : ViewBindingItemBinder<ChoiceNoteTagItem, ItemFamiliarBinding>() {

    var onItemClick by this::onItemClickListener

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemFamiliarBinding =
        ItemFamiliarBinding.inflate(inflater, parent, false)

    override fun bindData(holder: BannerViewHolder, binding: ItemFamiliarBinding, item: ChoiceNoteTagItem) {
        binding.tvName.text = item.text
    }
}
