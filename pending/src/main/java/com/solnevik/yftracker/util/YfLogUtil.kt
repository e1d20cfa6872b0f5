package com.solnevik.yftracker.util

import android.util.Log

/**
 * SDK 日志，默认关闭，由 YfSDKConfig.logEnable 打开。
 */
object YfLogUtil {

    @Volatile
    private var enableLog = false

    fun setEnableLog(enable: Boolean) {
        enableLog = enable
    }

    fun v(tag: String, msg: Any?, tr: Throwable? = null) {
        if (enableLog) Log.v(tag, msg.toString(), tr)
    }

    fun d(tag: String, msg: Any?, tr: Throwable? = null) {
        if (enableLog) Log.d(tag, msg.toString(), tr)
    }

    fun i(tag: String, msg: Any?, tr: Throwable? = null) {
        if (enableLog) Log.i(tag, msg.toString(), tr)
    }

    fun w(tag: String, msg: Any?, tr: Throwable? = null) {
        if (enableLog) Log.w(tag, msg.toString(), tr)
    }

    fun e(tag: String, msg: Any?, tr: Throwable? = null) {
        if (enableLog) Log.e(tag, msg.toString(), tr)
    }
}
