package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.resp.MilkPowderTopItem

/** The title row above the formula tins. [source] only tells callers apart. */
class TopItemBinder(private val source: Int) : ItemViewBinder<MilkPowderTopItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val pad = dpToPx(15f).toInt()
        val title = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad, pad, 0)
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
            text = "我的奶粉"
        }
        return object : RecyclerView.ViewHolder(title) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: MilkPowderTopItem) {}
}
