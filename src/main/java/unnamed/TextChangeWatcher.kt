/*
 * TextWatcher that forwards only onTextChanged, passing the text and the number of newly inserted
 * characters to the callback, and ignores the other two events.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(
    private val callback: (CharSequence?, count: Int) -> Unit
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback(s, count)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
}
