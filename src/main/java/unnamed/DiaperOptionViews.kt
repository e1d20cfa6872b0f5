package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.ExtraOptionResult

/**
 * The sheet's behaviour; a dialog shown as a plain window has no sheet, and a free behaviour takes
 * the calls made on it.
 */
val DialogFragment.behavior: BottomSheetBehavior<*>
    get() = (dialog as? BottomSheetDialog)?.behavior ?: BottomSheetBehavior<View>()

/** One colour choice of a record option group (a diaper's colour): its swatch and name. */
class ExtraOptionColorBinder(private val style: Int = 0) :
    ViewBindingItemBinder<ExtraOptionResult.OptionData, ExtraOptionItemBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ExtraOptionItemBinding =
        ExtraOptionItemBinding.inflate(inflater, parent)

    override fun bindData(holder: BannerViewHolder, binding: ExtraOptionItemBinding, item: ExtraOptionResult.OptionData) {
        binding.tvName.text = item.name
        // A colour string that parseColor cannot read, such as a misspelt name, shows light grey
        // instead of throwing while binding.
        val color = runCatching { Color.parseColor(item.color) }.getOrDefault(Color.LTGRAY)
        binding.viewItem.setBackgroundColor(color)
        // Selected swatches are opaque; unselected ones are dimmed to 40%.
        binding.viewItem.alpha = if (item.isSelected) 1f else 0.4f
    }
}
