package com.solnevik.babycarer.widget

import android.util.Log

/** 小组件与记录页的调试日志 */
object WidgetLogHolder {

    private const val TAG = "BabyCarerWidget"

    /** 日志始终输出 */
    fun isEnabled() = true

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun debug(msg: String) = d(msg)

    fun log(msg: String) = d(msg)
}
