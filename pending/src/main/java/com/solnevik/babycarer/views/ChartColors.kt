package com.solnevik.babycarer.views

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.solnevik.babycarer.R

/** The light band behind today's column of a volume chart. */
class RectColor(context: Context) {
    val value: Int = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.record_feed_highlight), 0x1A)
}

/** The labels of today and the weekend under a volume chart. */
class WeekColor(context: Context) {
    val value: Int = ContextCompat.getColor(context, R.color.themeColor)
}

/** [RectColor] for a lazy property; [source] only tells callers apart. */
class RectColorSupplier(private val context: Context, private val source: Int) : () -> Int {
    override fun invoke(): Int = RectColor(context).value
}

/** [WeekColor] for a lazy property; [source] only tells callers apart. */
class WeekColorSupplier(private val context: Context, private val source: Int) : () -> Int {
    override fun invoke(): Int = WeekColor(context).value
}
