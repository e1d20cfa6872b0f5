package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.PayTypeItem

/** One pay type row of PayTypeDialog: icon, name and whether it is the chosen one. */
class PayTypeItemDelegate(private val style: Int = 0) : ViewBindingItemBinder<PayTypeItem, PayTypeBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): PayTypeBinding =
        PayTypeBinding.inflate(inflater, parent, false)

    override fun bindData(holder: BannerViewHolder, binding: PayTypeBinding, item: PayTypeItem) {
        binding.icon.setImageResource(item.resId)
        binding.title.text = item.name
        binding.checkBox.isChecked = item.isChecked
    }
}
