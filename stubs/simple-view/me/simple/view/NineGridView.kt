// Stands in for me.simple.view's image grid (me.simple.view.NineGridView): up to three images a row, from the adapter it is given.
package me.simple.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    init {
        layoutManager = GridLayoutManager(context, 3)
        isNestedScrollingEnabled = false
    }
}
