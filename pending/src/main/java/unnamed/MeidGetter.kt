package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

object MeidGetter {

    @SuppressLint("MissingPermission", "HardwareIds")
    @RequiresApi(Build.VERSION_CODES.O)
    fun getMeid(tm: TelephonyManager): String? = tm.meid
}
