package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws each letter's heading above the first area code under it. */
class SectionDecoration(private val adapter: AreaCodeAdapter) : RecyclerView.ItemDecoration() {

    private val height = dpToPx(28f).toInt()
    private val background = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = dpToPx(13f)
    }

    private fun startsSection(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && adapter.indexAt(position) != null &&
            (position == 0 || adapter.indexAt(position) != adapter.indexAt(position - 1))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (startsSection(parent.getChildAdapterPosition(view))) height else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (!startsSection(position)) continue
            val top = (child.top - height).toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), background)
            c.drawText(adapter.indexAt(position)!!, dpToPx(16f), top + height * 0.7f, textPaint)
        }
    }
}
