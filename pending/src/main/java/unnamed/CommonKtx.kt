package unnamed

import android.view.View
import org.json.JSONObject

object CommonKtx {
    fun onClick(view: View, block: (View) -> Unit) = view.onClick(block)

    fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject =
        JSONObject().apply { pairs.forEach { (key, value) -> put(key, value) } }

    /** True when [text] holds more than whitespace. */
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
