package com.solnevik.babycarer.pages.feed

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.beans.resp.AppEmptyItem
import unnamed.dpToPx

/**
 * The row a list shows when it has nothing: its text, or "暂无数据". [fillHeight] makes
 * the row as tall as the list; [topMargin] (dp) pushes the text down.
 */
class EmptyItemViewBinder(
    private val fillHeight: Boolean = false,
    private val topMargin: Int = 0
) : ItemViewBinder<AppEmptyItem, EmptyItemViewBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        val text = TextView(parent.context).apply {
            val height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            gravity = Gravity.CENTER_HORIZONTAL
            setTextColor(Color.parseColor("#999999"))
            val pad = dpToPx(40f).toInt()
            setPadding(0, pad + dpToPx(topMargin.toFloat()).toInt(), 0, pad)
        }
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, item: AppEmptyItem) {
        holder.text.text = item.text.ifEmpty { "暂无数据" }
    }
}
