// Stands in for ThinkingData's obfuscated network state holder (cn.thinkingdata.android.h), with the members the app's network callback uses.
package cn.thinkingdata.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class h(private val context: Context) {
    /** The current network type, "NULL" while there is none. */
    @JvmField
    var i: String = "NULL"

    /** Whether a network has come up since this was made. */
    @JvmField
    var j: Boolean = false

    fun h(): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NULL"
        val caps = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NULL"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "CELLULAR"
            else -> "UNKNOWN"
        }
    }
}
