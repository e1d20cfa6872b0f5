package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.SetNightModelItem

/** One dark-mode choice: its name and whether it is the current one. */
class NightModelItemBinder : ViewBindingItemBinder<SetNightModelItem, NightModelBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): NightModelBinding =
        NightModelBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder, binding: NightModelBinding, item: SetNightModelItem) {
        binding.name.text = item.name
        binding.checkBox.isChecked = item.isChecked
    }
}
