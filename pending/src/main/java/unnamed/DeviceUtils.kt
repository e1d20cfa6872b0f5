package unnamed

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

object DeviceUtils {

    fun androidId(): String? = DeviceIds.getUdid()

    /** Empty when the phone state permission is missing or the device has no telephony. */
    fun getIMEI(context: Context): String = runCatching {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            IdJoiner.join(ImeiGetter.getImei(tm), MeidGetter.getMeid(tm))
        } else {
            ""
        }
    }.getOrDefault("")
}
