package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/** Scales a strip's items by their distance from its centre: full size there, [minScale] one item width away. */
class ItemScaleTransformer(private val minScale: Float = 0.8f) {
    fun transform(item: View, parent: RecyclerView) {
        val center = parent.width / 2f
        val itemCenter = (item.left + item.right) / 2f
        val fraction = if (item.width == 0) 0f else min(1f, abs(center - itemCenter) / item.width)
        val scale = 1f - (1f - minScale) * fraction
        item.scaleX = scale
        item.scaleY = scale
    }
}

/** Makes the list a horizontal strip that snaps an item to its centre, scaled by [transformer]. */
fun RecyclerView.setItemTransformer(transformer: ItemScaleTransformer) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    if (onFlingListener == null) LinearSnapHelper().attachToRecyclerView(this)
    val apply = { for (i in 0 until childCount) transformer.transform(getChildAt(i), this) }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = apply()
    })
    addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> apply() }
}
