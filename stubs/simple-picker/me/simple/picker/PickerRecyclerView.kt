// Stands in for me.simple.picker's wheel (me.simple.picker.PickerRecyclerView): a vertical list that snaps its rows to the centre and picks the centred one.
package me.simple.picker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class PickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
    var visibleCount = 5

    var selectedPosition = 0
        private set

    private val snapHelper = LinearSnapHelper()
    private var onSelected: ((Int) -> Unit)? = null
    internal val selectionWatchers = mutableListOf<(Int) -> Unit>()

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        overScrollMode = OVER_SCROLL_NEVER
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val centre = snapHelper.findSnapView(layoutManager) ?: return
                    val position = getChildAdapterPosition(centre)
                    if (position != NO_POSITION) changeSelection(position)
                }
            }
        })
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight * visibleCount, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthSpec, heightSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first and last rows can reach the centre only with half a wheel of room around them.
        val room = ((h - itemHeight) / 2).coerceAtLeast(0)
        setPadding(paddingLeft, room, paddingRight, room)
        scrollToSelected()
    }

    /**
     * The listener hears the position of every row that comes to rest in the centre, starting with
     * the row centred now, as the wheel reports it once it has settled.
     */
    fun c(listener: (Int) -> Unit) {
        onSelected = listener
        if ((adapter?.itemCount ?: 0) > 0) listener(selectedPosition)
    }

    fun selectPosition(position: Int) {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        changeSelection(position.coerceIn(0, count - 1))
        scrollToSelected()
    }

    /** Lines the wheel up on the selected row again, e.g. after its rows changed. */
    fun g() {
        selectPosition(selectedPosition)
    }

    internal fun changeSelection(position: Int) {
        val changed = position != selectedPosition
        selectedPosition = position
        adapter?.notifyDataSetChanged()
        if (changed) {
            selectionWatchers.forEach { it(position) }
            onSelected?.invoke(position)
        }
    }

    private fun scrollToSelected() {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(selectedPosition, 0)
    }

    internal fun resetSelection(position: Int) {
        selectedPosition = position
    }

    companion object {
        @JvmStatic
        fun e(view: PickerRecyclerView) {
            view.g()
        }
    }
}
