package com.solnevik.babycarer.helpers

import android.os.Looper
import com.solnevik.babycarer.beans.event.SleepTimerEvent
import java.util.Calendar
import org.greenrobot.eventbus.EventBus

object AppTimer {

    /**
     * Read once on first use; an empty stored value for the current baby starts the clock now,
     * otherwise it resumes from the saved date-time.
     */
    val startCal: Calendar by lazy {
        if (BabyDataHelper.readConfig().isEmpty()) {
            Calendar.getInstance()
        } else {
            val result = CalendarHelper.parseCalendar(
                BabyDataHelper.readConfig(),
                CalendarHelper.getDateTimeFormat()
            )
            result
        }
    }
    val sleepTimerEvent: SleepTimerEvent by lazy { SleepTimerEvent() }
    val timerHandler: TimerHandler by lazy {
        TimerHandler(Looper.getMainLooper())
    }

    val callbacks = LinkedHashSet<() -> Unit>()

    var isPaused = false

    /**
     * True only when the current baby has a saved start time and the timer is not paused; no baby
     * means false.
     */
    fun isSleepTimerActive(): Boolean =
        BabyDataHelper.babyData?.run {
            !BabyDataHelper.config.getString(this.id.toString()).isNullOrEmpty()
        } == true && !isPaused

    fun resetSleepTimer() {
        // Drops pending message 1 before the start moves, so no tick fires against the old start.
        timerHandler.removeMessages(1)
        startCal.timeInMillis = System.currentTimeMillis()
        BabyDataHelper.babyData?.let {
            // Removing the key makes readConfig return empty for this baby, which marks the timer
            // inactive.
            BabyDataHelper.config.prefs.edit().run {
                remove(it.id.toString())
            }.apply()
        }
        isPaused = false
        EventBus.getDefault().post(sleepTimerEvent)
    }

    fun setStartTime(cal: Calendar) {
        startCal.timeInMillis = cal.timeInMillis
        val sdf = CalendarHelper.getDateTimeFormat()
        BabyDataHelper.writeConfig(CalendarHelper.formatCalendar(cal, sdf))
    }

    fun stopCallbacks() {
        // Message 2 and the callback list are cleared together, so no queued tick runs after the
        // callbacks are dropped.
        timerHandler.removeMessages(2)
        callbacks.clear()
    }

    @Synchronized
    fun addCallback(callback: () -> Unit) {
        callbacks.add(callback)
    }

    @Synchronized
    fun removeCallback(callback: () -> Unit) {
        callbacks.remove(callback)
    }

    // The screens reach the same handler, state and steps under these names.
    val handler: TimerHandler get() = timerHandler

    val sleepHandle: TimerHandler get() = timerHandler

    fun startCalendar(): Calendar = startCal

    fun isTiming() = isSleepTimerActive()

    fun isRunning() = isSleepTimerActive()

    fun isSleeping() = isSleepTimerActive()

    fun reset() = resetSleepTimer()

    fun setStartSleepTime(cal: Calendar) = setStartTime(cal)

    fun stop() = stopCallbacks()

    fun stopTimer() = stopCallbacks()
}
