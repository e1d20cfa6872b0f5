// Stands in for AndroidVideoCache's logging (com.danikula.videocache.ProxyLogger).
package com.danikula.videocache

import android.util.Log

object ProxyLogger {
    val logger = Logger()

    class Logger {
        fun warn(message: String) {
            Log.w("ProxyCache", message)
        }
    }
}
