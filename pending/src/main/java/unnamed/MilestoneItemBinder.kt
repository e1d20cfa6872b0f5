package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drakeet.multitype.ItemViewBinder

/** One photo of a note, filling a page of the detail screen's pager. [source] only tells callers apart. */
class MilestoneItemBinder(private val source: Int) : ItemViewBinder<String, RecyclerView.ViewHolder>() {
    var onItemClickListener: ((url: String, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: String) {
        (holder.itemView as ImageView).load(item)
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(item, holder.bindingAdapterPosition) }
    }
}
