package unnamed

import android.app.Activity
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity

/** Opens the area-code picker for phone login and hands back the chosen code. */
class ActivityResultHelper(private val activity: PhoneLoginActivity) {

    fun interface ResultCallback {
        fun onResult(code: String)
    }

    fun start(requestCode: Int, callback: ResultCallback) =
        ProxyActivityLauncher(activity).launch(requestCode) { _, resultCode, data ->
            val code = data?.getStringExtra("areaCode")
            if (resultCode == Activity.RESULT_OK && code != null) callback.onResult(code)
        }
}
