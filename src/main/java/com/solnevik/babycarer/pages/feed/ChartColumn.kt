package com.solnevik.babycarer.pages.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.dpToPx

/** Lays this view out as one day's column of a chart list: full height when [fillHeight], [topMargin] dp down. */
fun <V : View> V.asChartColumn(fillHeight: Boolean, topMargin: Int): V = apply {
    // The width always wraps the content. Only the height depends on fillHeight.
    val height = if (fillHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).also {
        // Converted from dp, e.g. 8 dp becomes 24 px at density 3.
        it.topMargin = dpToPx(topMargin.toFloat()).toInt()
    }
}
