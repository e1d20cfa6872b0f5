package unnamed

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.TextView

/**
 * All the click names below delegate to onClick, so they behave exactly alike.
 */
fun View.onClickDebounced(block: (View) -> Unit) = onClick(block)

fun View.makeClick(block: (View) -> Unit) = onClick(block)

fun View.setOnClickSafe(block: (View) -> Unit) = onClick(block)

fun View.setClickAction(block: (View) -> Unit) = onClick(block)

fun View.clickThrottle(block: (View) -> Unit) = onClick(block)

fun View.roundCorners(radiusDp: Float) = setCornerRadius(radiusDp)

fun View.setSingleClickListener(block: (View) -> Unit) = onClick(block)

fun View.setOnClickNoRepeat(block: (View) -> Unit) = onClick(block)

fun View.setOnSafeClickListener(block: (View) -> Unit) = onClick(block)

/** Sets the text colour from a "#RRGGBB" or "#AARRGGBB" string. */
fun TextView.setTextColorHex(hex: String) = setTextColor(Color.parseColor(hex))

/**
 * Both colour names throw IllegalArgumentException from Color.parseColor on a string that is not a
 * colour.
 */
fun TextView.setTextColorFromHex(hex: String) = setTextColorHex(hex)

/** Sets the text and puts the cursor after it. */
fun EditText.setTextSafely(value: CharSequence?) {
    setText(value)
    // Uses the length of the text actually held, so a filter that shortens it cannot push the
    // selection out of range. A null value gives position 0.
    setSelection(text?.length ?: 0)
}

fun EditText.applyText(text: CharSequence?) = setTextSafely(text)

fun View.backgroundTintColor(color: Int) {
    // One colour for every state, replacing any earlier tint list.
    backgroundTintList = ColorStateList.valueOf(color)
}

/** Clips the view to rounded corners of [radiusDp]. */
fun View.setCornerRadius(radiusDp: Float) {
    // Converted to pixels once, when set.
    val radius = dpToPx(radiusDp)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Reads the view's size whenever the outline is built, so resizing keeps the corners
            // while the radius stays fixed.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this the outline would only shape the shadow and would not clip the content.
    clipToOutline = true
}

/**
 * Compares only the primary locale's language, so "en-GB" and "en-US" both count.
 */
fun Resources.isEN(): Boolean = configuration.locales[0].language == "en"

/** A permanent membership never expires (its expiry is in 2099). */
fun isPermanentVip(): Boolean = currentUser()?.let { it.isVip() && it.isForeverVip() } == true

/** Page views are reported only for a named source. */
fun isVisibleSource(source: String?): Boolean = !source.isNullOrEmpty()

/**
 * Reports even a null or empty source; isVisibleSource is not consulted here.
 */
fun reportPageEvent(page: String, source: String?) = Analytics.trackPage(page, source)

/** Shows the image in grey, or in colour again. */
fun android.widget.ImageView.setGray(gray: Boolean) {
    // Saturation 0 draws the image in grey. null removes every colour filter, including one set
    // elsewhere.
    colorFilter = if (gray) {
        android.graphics.ColorMatrixColorFilter(android.graphics.ColorMatrix().apply { setSaturation(0f) })
    } else {
        null
    }
}

/** A time span as its non-zero parts, largest first: days, hours, minutes ("2天", "3小时", "5分钟"). */
fun durationTexts(millis: Long): List<String> {
    // Negative spans count as 0 and seconds are dropped. For example 2 d 3 h 5 min 30 s gives
    // ["2天", "3小时", "5分钟"], and 90 min gives ["1小时", "30分钟"].
    val minutes = maxOf(millis, 0L) / 60_000
    val parts = listOf(minutes / (24 * 60) to "天", minutes / 60 % 24 to "小时", minutes % 60 to "分钟")
        .filter { it.first > 0 }
        .map { "${it.first}${it.second}" }
    // A span under a minute gives ["0分钟"], so the list is never empty.
    return parts.ifEmpty { listOf("0分钟") }
}
