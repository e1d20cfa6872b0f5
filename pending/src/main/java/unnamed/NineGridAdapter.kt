package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The cells of an image grid: one square-cropped image a URL, loaded by [loader]; a tap reports the
 * URL and its index.
 */
class NineGridAdapter(
    private val urls: List<String>,
    private val loader: (ImageView, String, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClick: ((String, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = dpToPx(parent.context, 100f).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return object : RecyclerView.ViewHolder(imageView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = urls[position]
        loader(holder.itemView as ImageView, url, position)
        holder.itemView.setOnClickListener { onItemClick?.invoke(url, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = urls.size
}
