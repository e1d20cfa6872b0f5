package unnamed

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.RecyclerView

object ViewUtils {

    fun showToast(msg: String?) = unnamed.showToast(msg)

    fun toast(msg: String?) = unnamed.showToast(msg)

    /** The lookup the generated view bindings make: the first view under [root] with [id], or null. */
    fun findChildViewById(id: Int, root: View): View? = root.findViewById(id)

    // The density is the screen's, whichever page, view or context asks.
    fun dp(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun dp2px(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun dpToPx(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun toPx(source: Any, dp: Float): Float = unnamed.dpToPx(dp)

    fun <T> toArrayList(array: Array<out T>): ArrayList<T> = array.toArrayList()

    /**
     * A new list, so later changes to the source don't reach it.
     */
    fun <T> toArrayList(list: Collection<T>): ArrayList<T> = ArrayList(list)

    fun setText(view: android.widget.TextView, text: CharSequence?) {
        view.text = text
    }

    fun setVerticalPadding(view: View, top: Int, bottom: Int) =
        view.setPadding(view.paddingLeft, top, view.paddingRight, bottom)

    /** Content drawn under a transparent status bar, with dark icons on the app's light pages. */
    fun setupStatusBar(activity: Activity) {
        val window = activity.window
        // Content now draws behind the system bars, and each page must pad itself, e.g. with
        // applyStatusBarPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        // Icons are always dark, whatever the night mode, so the bars need a light background
        // behind them.
        setLightStatusBar(activity)
    }

    fun setupWindow(activity: Activity) = setupStatusBar(activity)

    fun setupActivity(activity: Activity) = setupStatusBar(activity)

    fun initStatusBar(activity: Activity) = setupStatusBar(activity)

    fun setStatusBarStyle(activity: Activity) = setupStatusBar(activity)

    fun setStatusBarColor(activity: Activity) = setupStatusBar(activity)

    fun setLightStatusBar(activity: Activity) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    /**
     * Gaps between the rows of a list, in px: [horizontal] between neighbours in a row (chips),
     * [vertical] between rows; [includeEdge] puts the gap before the first row too.
     */
    class SpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {
        var isEnabled = true
        var includeEdge = false

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (!isEnabled) return
            val position = parent.getChildAdapterPosition(view)
            // A view being removed or animated has no adapter position, so it gets no offsets.
            if (position == RecyclerView.NO_POSITION) return
            // Every item gets the right gap, including the last in a row.
            outRect.right = horizontal
            // With no adapter the count is 0, so no position is last.
            val last = position == (parent.adapter?.itemCount ?: 0) - 1
            outRect.top = if (includeEdge) vertical else 0
            // Equality flips the rule. For 3 items and vertical 8 with includeEdge false, items 0
            // and 1 get bottom 8 and item 2 gets 0. With includeEdge true, all get top 8 and only
            // item 2 also gets bottom 8.
            outRect.bottom = if (includeEdge == last) vertical else 0
        }
    }

    fun addSpacing(recyclerView: RecyclerView, horizontal: Int, vertical: Int) =
        SpacingDecoration(horizontal, vertical).also { recyclerView.addItemDecoration(it) }

    fun addLinearSpacing(recyclerView: RecyclerView, horizontal: Int, vertical: Int) =
        addSpacing(recyclerView, horizontal, vertical)

    /** Chips: [horizontal] px between neighbours, [vertical] px between lines. */
    fun addItemSpacing(recyclerView: RecyclerView, edge: Int, horizontal: Int, vertical: Int, lines: Int) =
        addSpacing(recyclerView, horizontal, vertical)

    fun addChipSpacing(recyclerView: RecyclerView, edge: Int, horizontal: Int, vertical: Int, lines: Int) =
        addItemSpacing(recyclerView, edge, horizontal, vertical, lines)

    /** Spaces a grid's items by [start] px: before each column (the first only with [isStartOffset]) and below each row. */
    fun setItemSpace(recyclerView: RecyclerView, start: Int, isStartOffset: Boolean = true) {
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // A non-grid layout counts as one column, so every item is column 0.
                val spanCount = (parent.layoutManager as? androidx.recyclerview.widget.GridLayoutManager)?.spanCount ?: 1
                val column = parent.getChildAdapterPosition(view) % spanCount
                // Each column gets start on its left; the first gets 0 when isStartOffset is
                // false.
                outRect.left = if (column == 0 && !isStartOffset) 0 else start
                outRect.bottom = start
            }
        })
    }

    fun setPadding(view: View, horizontal: Int, top: Int, bottom: Int) {
        view.setPadding(horizontal, top, horizontal, bottom)
        // Rows can scroll through the padding instead of being cut at it.
        if (view is RecyclerView) view.clipToPadding = false
    }

    /** A [height] px line of [color] under every row but the last, from [start] px on the left. */
    fun addDivider(recyclerView: RecyclerView, color: Int, height: Int, start: Float = 0f) {
        // Made once and shared by every draw of this decoration.
        val paint = Paint().apply { this.color = color }
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private fun isLast(parent: RecyclerView, view: View) =
                parent.getChildAdapterPosition(view) >= (parent.adapter?.itemCount ?: 0) - 1

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The last row gets no gap, so no line is drawn after it.
                if (!isLast(parent, view)) outRect.bottom = height
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                for (i in 0 until parent.childCount) {
                    val child = parent.getChildAt(i)
                    if (isLast(parent, child)) continue
                    val top = child.bottom.toFloat()
                    // Drawn in the gap that getItemOffsets reserved below each child, from start
                    // px after the list's left padding.
                    c.drawRect(parent.paddingLeft + start, top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
                }
            }
        })
    }

    /**
     * The line starts at the left padding, since start is 0.
     */
    fun setDivider(recyclerView: RecyclerView, color: Int, height: Int) = addDivider(recyclerView, color, height)
}
