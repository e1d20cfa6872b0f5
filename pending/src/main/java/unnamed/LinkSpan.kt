package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/** A tappable piece of text in [color], without the underline links get by default. */
class LinkSpan(private val color: Int, private val onClick: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) = onClick.invoke()

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
