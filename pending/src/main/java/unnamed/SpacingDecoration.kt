package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The space after one row of a list; with [hasEdges] the row also keeps that space from both sides. */
class Divider private constructor(val size: Int) {
    var hasEdges = false

    companion object {
        fun size(px: Int) = Divider(px)
    }
}

/** Spaces a vertical list's rows, each by the [Divider] [spec] gives for its position. */
class SpacingDecoration(private val spec: (position: Int) -> Divider) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val divider = spec(position)
        outRect.bottom = divider.size
        if (divider.hasEdges) {
            outRect.left = divider.size
            outRect.right = divider.size
        }
    }
}
