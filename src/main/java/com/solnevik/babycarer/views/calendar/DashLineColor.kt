package com.solnevik.babycarer.views.calendar

import android.content.Context
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R

/** The dashed hour lines behind a chart column. */
class DashLineColor(context: Context) {
    val value: Int = ContextCompat.getColor(context, R.color.trend_dash_line_color)
}
