package com.solnevik.babycarer.views.calendar

import android.content.Context

/** The dashed lines behind a chart column, for a lazy property; [source] only tells callers apart. */
class DashLineColorSupplier(private val context: Context, private val source: Int) : () -> Int {
    override fun invoke(): Int = DashLineColor(context).value
}
