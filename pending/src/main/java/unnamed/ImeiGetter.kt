package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

object ImeiGetter {

    @SuppressLint("MissingPermission", "HardwareIds")
    @RequiresApi(Build.VERSION_CODES.O)
    fun getImei(tm: TelephonyManager): String? = tm.imei
}
