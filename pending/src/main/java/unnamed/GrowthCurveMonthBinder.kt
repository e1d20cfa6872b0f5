package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.R
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.item.GrowthCurveMonthItem

/** A month label under the growth curve, one column a month. */
class GrowthCurveMonthBinder : ViewBindingItemBinder<GrowthCurveMonthItem, ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            textSize = 10f
            setTextColor(ContextCompat.getColor(context, R.color.gray_999))
        }
        return ViewBinding { textView }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: GrowthCurveMonthItem) {
        (binding.root as TextView).text = item.month
    }
}
