package unnamed

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.Utils

/** The device id the app reports: the system's ANDROID_ID, read once. */
object DeviceIds {
    private var udid: String? = null

    @SuppressLint("HardwareIds")
    fun getUdid(): String? {
        if (udid == null) {
            udid = runCatching {
                Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID)
            }.getOrNull()
        }
        return udid
    }
}
