package com.solnevik.babycarer.views.feed

import android.content.Context
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R

/** Counts and date labels of a volume column, for a lazy property; [source] only tells callers apart. */
class TextColorSupplier(private val context: Context, private val source: Int) : () -> Int {
    override fun invoke(): Int = ContextCompat.getColor(context, R.color.record_un_select)
}
