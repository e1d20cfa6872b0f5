package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.babycarer.R
import me.simple.view.AddImageView

/** The add button after the chosen images: a tap on it is a tap on the AddImageView (which opens the picker). */
class AddImageLoader : AddImageView.a_2() {
    override fun a(parent: ViewGroup): RecyclerView.ViewHolder {
        val size = dpToPx(80f).toInt()
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(R.drawable.ic_add_milk_powder_add_cover)
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun b(holder: RecyclerView.ViewHolder, addImageView: AddImageView) {
        holder.itemView.onClick { addImageView.performClick() }
    }
}
