// Stands in for me.simple.picker's text rows (me.simple.picker.widget.TextPickerAdapter).
package me.simple.picker.widget

import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.simple.picker.PickerRecyclerView

open class TextPickerAdapter(var items: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val picker = parent as? PickerRecyclerView
        val text = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                picker?.itemHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return object : RecyclerView.ViewHolder(text) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        text.text = items[position]
        val selected = (text.parent as? PickerRecyclerView)?.selectedPosition == position
        text.textSize = if (selected) 18f else 15f
        text.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        text.alpha = if (selected) 1f else 0.5f
    }

    override fun getItemCount(): Int = items.size
}
