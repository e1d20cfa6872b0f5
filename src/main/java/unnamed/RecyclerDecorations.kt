package unnamed

import androidx.recyclerview.widget.RecyclerView

/** ViewUtils.addDivider in the extension form the list screens call. */
fun RecyclerView.addDivider(color: Int, width: Int, start: Float = 0f) = ViewUtils.addDivider(this, color, width, start)

/**
 * ViewUtils.setItemSpace as an extension; isStartOffset defaults to true.
 */
fun RecyclerView.setItemSpace(start: Int, isStartOffset: Boolean = true) = ViewUtils.setItemSpace(this, start, isStartOffset)
