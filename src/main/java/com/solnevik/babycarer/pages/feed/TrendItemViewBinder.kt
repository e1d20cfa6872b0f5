/*
 * Creates and fills the cells of the sleep duration row. onCreateViewHolder builds each cell as a
 * plain TextView 46dp wide. onBindViewHolder adds up the item's sleep records into a short total
 * and writes it above the day label, and it picks the text colour by whether the day is today.
 */
package com.solnevik.babycarer.pages.feed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.TrendViewItem
import org.threeten.bp.LocalDate
import unnamed.dpToPx

/** One day's column of the sleep duration row: the day's total sleep above its date ("今天" for today). */
class TrendItemViewBinder(private val fillHeight: Boolean = false) :
    ItemViewBinder<TrendViewItem, TrendItemViewBinder.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        /**
         * With fillHeight the cell stretches to the row's height; otherwise it wraps its two lines
         * of text.
         */
        val height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        return Holder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(dpToPx(46f).toInt(), height)
            // Bottom gravity keeps every date line on the same baseline along the row, even when
            // the total line above it is empty.
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            textSize = 11f
        })
    }

    override fun onBindViewHolder(holder: Holder, item: TrendViewItem) {
        // Only the first ten characters (yyyy-MM-dd) are parsed, so any time part of dateStr is
        // ignored; a shorter string throws.
        val day = LocalDate.parse(item.dateStr.substring(0, 10))
        val today = day == LocalDate.now()
        // dataNum of a sleep record is its length in seconds.
        val minutes = (item.withHourList.sumOf { it.base.dataNum.coerceAtLeast(0.0) } / 60).toInt()
        // Negative lengths count as zero and the seconds are truncated to whole minutes. For
        // example, 5400 s gives 90 and the text "1h30min", 7200 s gives "2h", 2700 s gives
        // "45min", and anything under 60 s gives an empty line.
        val total = when {
            minutes == 0 -> ""
            minutes % 60 == 0 -> "${minutes / 60}h"
            minutes < 60 -> "${minutes}min"
            else -> "${minutes / 60}h${minutes % 60}min"
        }
        holder.text.text = "$total\n${if (today) "今天" else "${day.monthValue}.${day.dayOfMonth}"}"
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, if (today) R.color.purple else R.color.record_un_select))
    }
}
