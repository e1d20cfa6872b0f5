package unnamed

import android.os.Looper
import android.os.SystemClock

/**
 * Holds a 28000 ms timeout and a 100 ms step. The handler is created for the main looper.
 */
abstract class DelayedTask {

    val timeoutMs: Long = 28000L
    val delayMs: Long = 100L
    var lastTick: Long = 0L
    val handler: DelayedTaskHandler = DelayedTaskHandler(this, Looper.getMainLooper())

    /** Time run so far, without the paused spans. */
    var elapsedMs: Long = 0L
        private set

    fun start() {
        elapsedMs = 0L
        resume()
    }

    fun resume() {
        handler.removeMessages(TICK)
        lastTick = SystemClock.uptimeMillis()
        handler.sendEmptyMessageDelayed(TICK, delayMs)
    }

    fun pause() {
        if (handler.hasMessages(TICK)) elapsedMs += SystemClock.uptimeMillis() - lastTick
        handler.removeMessages(TICK)
    }

    fun stop() = handler.removeMessages(TICK)

    internal fun tick() {
        val now = SystemClock.uptimeMillis()
        elapsedMs += now - lastTick
        lastTick = now
        if (elapsedMs >= timeoutMs) {
            onTimeout()
            return
        }
        onTick(elapsedMs)
        handler.sendEmptyMessageDelayed(TICK, delayMs)
    }

    open fun onTick(elapsedMs: Long) {}

    abstract fun onTimeout()

    companion object {
        const val TICK = 1
    }
}
