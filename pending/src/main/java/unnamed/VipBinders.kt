package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.VipBannerItem
import com.solnevik.babycarer.beans.item.VipPreviewItem

/** The members' banner at the top of the VIP page. */
class VipBannerDelegate : ItemViewBinder<VipBannerItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(120f).toInt())
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.icon_vip_vipped_bg)
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: VipBannerItem) {}
}

/** A preview of what a VIP feature shows: its title and the lines of the item's string array. */
class VipPreviewBinder(private val source: Int) : ItemViewBinder<VipPreviewItem, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val pad = dpToPx(16f).toInt()
        val layout = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        return object : RecyclerView.ViewHolder(layout) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: VipPreviewItem) {
        val layout = holder.itemView as LinearLayout
        layout.removeAllViews()
        layout.addView(TextView(layout.context).apply {
            text = item.title
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
        })
        layout.resources.getStringArray(item.rawRes).forEach { line ->
            layout.addView(TextView(layout.context).apply {
                text = "· $line"
                textSize = 14f
            })
        }
    }
}
