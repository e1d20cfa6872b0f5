package com.solnevik.babycarer.views.feed

import android.content.Context

/** Counts and date labels of a volume column, for a lazy property; [source] only tells callers apart. */
class TextColorSupplier(private val context: Context, private val source: Int) : () -> Int {
    override fun invoke(): Int = TextColor(context).value
}
