package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list row holding the view binding it was made from. */
class BannerViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
