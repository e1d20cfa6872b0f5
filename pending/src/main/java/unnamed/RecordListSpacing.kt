package unnamed

import android.graphics.Rect
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

/** Space of [spacing] px under each row but the last (the last too with [hasBottomLine]), rows inset [start] px. */
class RowSpacingDecoration(private val start: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    var hasBottomLine = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(start, 0, 0, if (!last || hasBottomLine) spacing else 0)
    }
}

fun RecyclerView.drawItem(start: Int, spacing: Int): RowSpacingDecoration =
    RowSpacingDecoration(start, spacing).also { addItemDecoration(it) }

/** Gaps between chips: [horSpacing] px beside each, [verSpacing] px under each line. */
fun RecyclerView.setLinearSpacing(horSpacing: Int, verSpacing: Int, lineNum: Int = 0) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(0, 0, horSpacing, verSpacing)
        }
    })
}

/** Puts [text] in the field with the cursor after it, ready to go on typing. */
fun EditText.setInputText(text: CharSequence?) {
    setText(text)
    setSelection(this.text?.length ?: 0)
}

/** Even gaps between the picked photos of a photo row. */
class ImageSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = (view.resources.displayMetrics.density * 8).toInt()
        outRect.set(0, 0, gap, gap)
    }
}
