package unnamed

import android.graphics.Color
import android.widget.TextView

/** [hex] as Color.parseColor reads it, e.g. "#FF664F44". */
fun TextView.setTextColorFromHex(hex: String) = setTextColor(Color.parseColor(hex))

/** Shows [text] with the cursor after it, so typing goes on from its end. */
fun android.widget.EditText.applyText(text: CharSequence?) {
    setText(text)
    setSelection(this.text.length)
}
