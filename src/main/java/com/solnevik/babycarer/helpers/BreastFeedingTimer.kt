/*
 * Times the left and right breastfeeding sides and keeps all state in a preferences store for the
 * current baby. Each side holds a running flag, seconds banked from earlier runs and the start
 * millis of its current run. The elapsed getters add the live run to the banked seconds. startSide
 * banks and restarts a side, pauseSide banks and stops it, and reset zeroes everything, while
 * message ids 1 and 2 on a main-looper handler follow the left and right runs.
 */
package com.solnevik.babycarer.helpers

import android.os.Looper
import java.util.Calendar
import unnamed.ConfigStore

object BreastFeedingTimer {

    /**
     * 获取 timer pref
     */
    val getTimerPrefs: ConfigStore
        get() = ConfigStore.create(name = "breast_feeding_timer_config_${BabyDataHelper.currentBaby?.id}")

    /**
     * 【0x01】
     * 判断左侧计时器是否正在运行
     */
    val isLeftRunning: Boolean
        get() {
            return getTimerPrefs.prefs.getBoolean("left_is_running", false)
        }

    /**
     * 【0x01】
     * 获取左侧计时器的秒钟数
     */
    val leftSecond: Long
        get() {
            return getTimerPrefs.prefs.getLong("left_second", 0)
        }
    val leftElapsed: Long
        get() {
            // A zero start time means the side has not started since reset.
            if (leftStartTime == 0L) return 0L
            if (!isLeftRunning) return leftSecond
            // Example: 30 banked seconds and a run started 45,500 ms ago give 30 + 45 = 75;
            // integer division drops the partial second.
            val elapsed = (System.currentTimeMillis() - leftStartTime) / 1000
            return leftSecond + elapsed
        }

    /**
     * 【0x01】
     * 获取左侧计时器的开始时间
     */
    val leftStartTime: Long
        get() {
            return getTimerPrefs.prefs.getLong("left_start_time", 0)
        }

    /**
     * 【0x02】
     * 判断右侧计时器是否正在运行
     */
    val isRightRunning: Boolean
        get() {
            return getTimerPrefs.prefs.getBoolean("right_is_running", false)
        }

    /**
     * 【0x02】
     * 获取右侧计时器的秒钟数
     */
    val rightSecond: Long
        get() {
            return getTimerPrefs.prefs.getLong("right_second", 0)
        }
    val rightElapsed: Long
        get() {
            if (rightStartTime == 0L) return 0L
            if (!isRightRunning) return rightSecond
            val elapsed = (System.currentTimeMillis() - rightStartTime) / 1000
            return rightSecond + elapsed
        }

    /**
     * 获取右侧计时器的开始时间
     */
    val rightStartTime: Long
        get() = getTimerPrefs.prefs.getLong("right_start_time", 0)

    /**
     * 时间戳格式化
     */
    val dateFormat = CalendarHelper.createFormat()

    /**
     * 获取当前时间
     */
    var startCalendar = Calendar.getInstance()

    val timerHandler = lazy { TimerHandler(Looper.getMainLooper()) }
    val getTimerHandler: TimerHandler
        get() {
            return timerHandler.value
        }

    /**
     * Called at the end of pauseSide, even when that call paused nothing; startSide and reset do
     * not call it.
     */
    var onChangeListener: (() -> Unit)? = null

//------------------------------------------------------------------

    /**
     * 判断是否开始计时
     */
    val hasStarted: Boolean
        get() = leftStartTime != 0L || rightStartTime != 0L

    /**
     * 开始对应的一侧
     */
    fun startSide(side: Int) {

        // 更新开始时间
        if (getTimerPrefs.prefs.getInt("current_direction", 0) == 0) {
            val date = CalendarHelper.formatDate(startCalendar, dateFormat)
            getTimerPrefs.putString("start_time", date, true)
        }

        // 更新当前计时方向
        getTimerPrefs.prefs.edit().putInt("current_direction", side).apply()

        // 重新开始计时
        if (side == 1) {

            /**
             * 【1】如果当前左侧计时器正在运行
             *      - 需要重新记录第一秒的时间
             */
            if (isLeftRunning && leftStartTime != 0L) {
                val oldRunningTime = (System.currentTimeMillis() - leftStartTime) / 1000
                getTimerPrefs.putLong(leftSecond + oldRunningTime, "left_second")
            }
            val millis = System.currentTimeMillis()
            /**
             * 【2】从新开始计时
             */
            getTimerPrefs.putLong(millis, "left_start_time")
            // Message id 1 belongs to the left run; pauseSide and reset remove it by the same id.
            getTimerHandler.sendEmptyMessage(1)
            getTimerPrefs.putBoolean("left_is_running", true, true)
        } else {

            /**
             * 【1】如果当前右侧计时器正在运行
             *      - 需要重新记录第一秒的时间
             */
            if (isRightRunning && rightStartTime != 0L) {
                val oldRunningTime = (System.currentTimeMillis() - rightStartTime) / 1000
                val rightSecond = rightSecond + oldRunningTime
                getTimerPrefs.putLong(rightSecond, "right_second")
            }
            /**
             * 【2】从新开始计时
             */
            val millis = System.currentTimeMillis()
            getTimerPrefs.putLong(millis, "right_start_time")
            getTimerHandler.sendEmptyMessage(2)
            getTimerPrefs.putBoolean("right_is_running", true, true)
        }
    }

    /**
     * 暂停对应侧的计时
     */
    fun pauseSide(side: Int) {
        // Only a running side is paused, so a repeated pause cannot bank the same interval twice.
        if (side == 1 && isLeftRunning) {
            getTimerHandler.removeMessages(1)
            getTimerPrefs.putBoolean("left_is_running", false, true)
            // The start time is kept, so leftElapsed returns only the banked seconds while paused.
            if (leftStartTime != 0L) {
                getTimerPrefs.putLong(
                    leftSecond + ((System.currentTimeMillis() - leftStartTime) / 1000),
                    "left_second",
                )
            }
        }
        if (side == 2 && isRightRunning) {
            getTimerHandler.removeMessages(2)
            getTimerPrefs.putBoolean("right_is_running", false, true)
            if (rightStartTime != 0L) {
                getTimerPrefs.putLong(
                    rightSecond + ((System.currentTimeMillis() - rightStartTime) / 1000),
                    "right_second",
                )
            }
        }

        onChangeListener?.invoke()
    }

    /**
     * 重置计时器
     */
    fun reset() {
        // 去除所有的回调
        getTimerHandler.removeMessages(1)
        getTimerHandler.removeMessages(2)
        // 停止所有的计时
        getTimerPrefs.putBoolean("left_is_running", false, true)
        getTimerPrefs.putBoolean("right_is_running", false, true)
        // 重置时间
        getTimerPrefs.prefs.edit().putInt("current_direction", 0).apply()
        getTimerPrefs.putLong(0, "left_second")
        getTimerPrefs.putLong(0, "right_second")
        // 重置起始日期
        getTimerPrefs.putString("start_time", "", true)
        // 重置开始时间
        getTimerPrefs.putLong(0, "left_start_time")
        // Zero start times make hasStarted false and both elapsed getters return 0.
        getTimerPrefs.putLong(0, "right_start_time")
    }
}
