/*
 * Turns a WidgetCustomListItem into a bold title, which shows the group's name and its
 * checkedMaxCount, over a four-column grid with one cell per child. Each cell takes its name and
 * icon from AddRecordItem by the child's type. A tap flips child.isChecked, unless it would check
 * one more than checkedMaxCount. The adapter then rebinds the row, so the selection lives only in
 * the item's children. The editable flag enables or disables every cell.
 */
package com.solnevik.babycarer.pages.widget

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.beans.item.WidgetCustomListItem
import unnamed.ViewUtils

/**
 * 小组件自定义页的一组条目：标题加一格格可勾选的记录类型，最多勾选 checkedMaxCount 个。
 * editable 为 true 时可勾选；勾选在页面点保存时才存到当前小组件。
 */
class WidgetCustomListViewBinder(private val editable: Boolean) :
    ItemViewBinder<WidgetCustomListItem, WidgetCustomListViewBinder.ViewHolder>() {

    /**
     * Keeps the views built in code so binding needs no lookups.
     */
    class ViewHolder(val root: LinearLayout, val title: TextView, val grid: GridLayout) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val context = parent.context
        val pad = ViewUtils.dp(context, 12f).toInt()
        val title = TextView(context).apply {
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            setPadding(0, pad, 0, pad)
        }
        /**
         * Four columns, matching the division by 4 in cellWidth.
         */
        val grid = GridLayout(context).apply { columnCount = 4 }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Root is the row itself, so it needs RecyclerView's own layout params.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(title)
            addView(grid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return ViewHolder(root, title, grid)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: WidgetCustomListItem) {
        val context = holder.root.context
        holder.title.text = String.format("%s（最多选%d个）", item.itemText, item.checkedMaxCount)
        // Holders are reused, so old cells are cleared before the cells of this item are added.
        holder.grid.removeAllViews()
        // Screen width less 32 dp, split in four; at 1080 px with 96 px for the 32 dp, each cell
        // is (1080 − 96) / 4 = 246 px.
        val cellWidth = (context.resources.displayMetrics.widthPixels - ViewUtils.dp(context, 32f).toInt()) / 4
        item.items.forEach { child ->
            val cell = TextView(context).apply {
                gravity = Gravity.CENTER
                text = AddRecordItem.getName(child.type)
                setCompoundDrawablesWithIntrinsicBounds(0, AddRecordItem.getIcon(child.type), 0, 0)
                setPadding(0, ViewUtils.dp(context, 8f).toInt(), 0, ViewUtils.dp(context, 8f).toInt())
                // A checked cell is drawn fully opaque with the selected background; an unchecked
                // one is dimmed to 0.4.
                alpha = if (child.isChecked) 1f else 0.4f
                if (child.isChecked) setBackgroundResource(R.drawable.pickerview_wheelview_select_checked)
                isEnabled = editable
                setOnClickListener {
                    // Only a new check is capped; unchecking always works. With a cap of 3 and 3
                    // checked, tapping an unchecked cell shows the toast and changes nothing.
                    if (!child.isChecked && item.items.count { it.isChecked } >= item.checkedMaxCount) {
                        ViewUtils.showToast("最多选择${item.checkedMaxCount}个")
                        return@setOnClickListener
                    }
                    // This changes the shared child; the rebind then rebuilds the cells from it.
                    child.isChecked = !child.isChecked
                    adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
            holder.grid.addView(cell, GridLayout.LayoutParams().apply { width = cellWidth })
        }
    }
}
