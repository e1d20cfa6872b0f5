// Stands in for me.simple.picker's text wheel (me.simple.picker.widget.TextPickerView).
package me.simple.picker.widget

import android.content.Context
import android.util.AttributeSet
import me.simple.picker.PickerRecyclerView

open class TextPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : PickerRecyclerView(context, attrs) {

    private var data: List<String> = emptyList()

    @get:JvmName("selectedItemText")
    val selectedItem: String
        get() = getSelectedItem()

    fun getSelectedItem(): String = data.getOrElse(selectedPosition) { "" }

    fun setData(items: List<String>) {
        data = items.toList()
        val current = adapter as? TextPickerAdapter
        if (current == null) {
            adapter = TextPickerAdapter(data)
        } else {
            current.items = data
        }
        resetSelection(selectedPosition.coerceIn(0, (data.size - 1).coerceAtLeast(0)))
        adapter?.notifyDataSetChanged()
        g()
    }

    fun selectItem(item: String) {
        val position = data.indexOf(item)
        if (position != -1) selectPosition(position)
    }

    fun h(item: String) {
        selectItem(item)
    }
}
