// Stands in for Umeng common's crash report: the report goes to the log, as no crash service is reached from here.
package com.umeng.commonsdk.internal.crash

import android.content.Context
import android.util.Log

object UMCrashManager {
    @JvmStatic
    fun reportCrash(context: Context, e: Throwable) {
        Log.e("UMCrash", "reported", e)
    }
}
