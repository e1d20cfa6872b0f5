package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned

/** Builds styled text piece by piece, each piece under its own span. */
class SpannableTextBuilder : SpannableStringBuilder() {

    fun append(text: CharSequence, span: Any): SpannableTextBuilder {
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun appendSpan(text: CharSequence, span: Any) = append(text, span)
}
