// Stands in for Huawei HMS's log (com.huawei.hms.support.log.HMSLog).
package com.huawei.hms.support.log

import android.util.Log

object HMSLog {
    @JvmStatic
    fun i(tag: String?, message: String?) {
        Log.i(tag, message ?: "")
    }
}
