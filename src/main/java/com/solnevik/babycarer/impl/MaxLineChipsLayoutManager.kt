package com.solnevik.babycarer.impl

import androidx.recyclerview.widget.RecyclerView

class MaxLineChipsLayoutManager(maxLines: Int) : RecyclerView.LayoutManager() {
    private val maxLines = 2

    constructor() : this(2)

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Places items left to right and wraps when the next one would pass the width. It stops once
     * maxLines lines are used.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        if (state.isPreLayout) {
            return
        }
        detachAndScrapAttachedViews(recycler)
        var offsetX = 0
        var offsetY = 0
        // bottom edge of the most recently placed item; the next line starts there
        var lineBottom = 0
        var currentLine = 0
        val itemCount = itemCount
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val itemWidth = getDecoratedMeasuredWidth(view)
            val itemHeight = getDecoratedMeasuredHeight(view)
            if (offsetX + itemWidth > width) {
                currentLine++
                offsetX = 0
                offsetY = lineBottom
            }
            // Example with width 100 and items 60 wide: item 0 is on line 0, item 1 wraps to line
            // 1, item 2 reaches line 2 and ends the loop, handed back to the recycler unshown. An
            // item wider than the view wraps even at offsetX 0.
            if (currentLine >= maxLines) {
                removeAndRecycleView(view, recycler)
                break
            }
            lineBottom = offsetY + itemHeight
            layoutDecorated(view, offsetX, offsetY, offsetX + itemWidth, lineBottom)
            offsetX += itemWidth
        }
    }

    /**
     * Lets RecyclerView size itself for wrap_content from the laid-out children.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }
}
