package ja

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Text built piece by piece, each piece carrying its own spans (colour, size, style). */
class SpanBuilder : SpannableStringBuilder() {
    /**
     * Spans cover only this piece. With length 5, appending "abc" spans 5..8, and later text stays
     * outside them.
     */
    fun append(text: CharSequence, vararg spans: Any): SpanBuilder {
        val start = length
        append(text)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }
}
