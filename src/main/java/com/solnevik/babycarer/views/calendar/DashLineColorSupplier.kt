package com.solnevik.babycarer.views.calendar

import android.content.Context
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R

/** The dashed lines behind a chart column, for a lazy property; [source] only tells callers apart. */
class DashLineColorSupplier(private val context: Context, private val source: Int) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(context, R.color.trend_dash_line_color)
}
