package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.solnevik.babycarer.base.ViewBindingItemBinder
import com.solnevik.babycarer.beans.resp.MainDataResult

/** One chosen option of a record row: its name and dosage, in the option's colour, on at most [maxLines] lines. */
class ExtraSelectedItemBinder(private val maxLines: Int) :
    ViewBindingItemBinder<MainDataResult.ExtraOption.Selected, ViewBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val textView = TextView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            maxLines = this@ExtraSelectedItemBinder.maxLines
            ellipsize = TextUtils.TruncateAt.END
            setPadding(0, dpToPx(context, 2f).toInt(), 0, dpToPx(context, 2f).toInt())
        }
        return ViewBinding { textView }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, binding: ViewBinding, item: MainDataResult.ExtraOption.Selected) {
        val textView = binding.root as TextView
        textView.text = "${item.name} ${item.dosage()}".trim()
        // An option without a valid colour keeps the default text colour.
        runCatching { textView.setTextColor(Color.parseColor(item.color)) }
    }
}
