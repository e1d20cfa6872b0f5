package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** The invisible fragment ProxyActivityLauncher starts through; it hands each result to its callback. */
class ProxyFragment : Fragment() {

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = ProxyActivityLauncher.callbacks.get(requestCode) ?: return
        ProxyActivityLauncher.callbacks.remove(requestCode)
        callback.onResult(requestCode, resultCode, data)
    }
}
