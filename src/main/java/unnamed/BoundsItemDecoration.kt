/*
 * Item decoration that hands subclasses simple per-item hooks. The overridden RecyclerView
 * callbacks are final: they check that the list has a layout manager and a non-empty adapter. They
 * then call applyItemOffsets for one item, or onDrawItem (beneath items) and onDrawItemOver (above
 * them) for each attached child.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BoundsItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * One rectangle is reused for every child, so a hook must not keep it after it returns.
     */
    private val bounds = Rect()

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Skips hooks when there is no layout manager or adapter, or the adapter has no items.
        if (parent.layoutManager != null && parent.adapter != null && parent.adapter!!.itemCount != 0) {
            // This can be RecyclerView.NO_POSITION (-1), for example for a view being removed, and
            // it is passed on unchanged.
            val position = parent.getChildAdapterPosition(view)
            applyItemOffsets(outRect, position, view, parent, state)
        }
    }

    final override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (parent.layoutManager != null && parent.adapter != null && parent.adapter!!.itemCount != 0) {
            // Only attached children are visited, not every adapter item.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                // getDecoratedBoundsWithMargins 是获取含装饰的 Rect 区域的
                parent.getDecoratedBoundsWithMargins(child, bounds)
                onDrawItem(c, position, bounds, child, parent, state)
            }
        }
    }

    final override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        if (parent.layoutManager != null && parent.adapter != null && parent.adapter!!.itemCount != 0) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                onDrawItemOver(canvas, position, bounds, child, parent, state)
            }
        }
    }

    open fun applyItemOffsets(
        outRect: Rect,
        position: Int,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

    }

    open fun onDrawItem(
        c: Canvas,
        position: Int,
        bounds: Rect,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

    }

    open fun onDrawItemOver(
        c: Canvas,
        position: Int,
        bounds: Rect,
        itemView: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

    }
}
