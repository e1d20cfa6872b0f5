package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.GrowthTypeItem

/** A tab of the growth curve (身高, 体重, 头围); the chosen one is white, the others grey. */
class GrowthTypeBinder : ViewBindingItemBinder<GrowthTypeItem, ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val context = parent.context
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { marginStart = dpToPx(context, 11f).toInt() }
            gravity = Gravity.CENTER
            textSize = 13f
            val h = dpToPx(context, 16f).toInt()
            val v = dpToPx(context, 5f).toInt()
            setPadding(h, v, h, v)
        }
        return ViewBinding { textView }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: GrowthTypeItem) {
        val textView = binding.root as TextView
        textView.text = item.text
        textView.setBackgroundResource(if (item.isSelected) R.drawable.bg_white_solid_r18 else R.drawable.bg_gray_solid_r18)
        textView.setTextColor(ContextCompat.getColor(textView.context, if (item.isSelected) R.color.gray_444 else R.color.gray_999))
    }
}
