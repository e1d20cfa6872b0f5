package com.solnevik.yftracker.entity

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * 事件计时器，时间均取 SystemClock.elapsedRealtime()，单位毫秒。
 */
class EventTimer(private val timeUnit: TimeUnit, var startTime: Long = SystemClock.elapsedRealtime()) {

    /** 进入后台前已累计的前台时长 */
    var eventAccumulatedDuration: Long = 0

    /** 后台时长 */
    var backgroundDuration: Long = 0

    /** 从开始到 endTime 的时长（含已累计部分），按 timeUnit 换算；超过一天或为负时记 0 */
    fun duration(endTime: Long = SystemClock.elapsedRealtime()): Double {
        val duration = endTime - startTime + eventAccumulatedDuration
        if (duration < 0 || duration > TimeUnit.DAYS.toMillis(1)) return 0.0
        return if (timeUnit == TimeUnit.MILLISECONDS) {
            duration.toDouble()
        } else {
            duration / TimeUnit.SECONDS.toMillis(1).toDouble()
        }
    }
}
