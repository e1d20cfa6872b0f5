package unnamed

import android.os.Looper

/**
 * Holds a 28000 ms timeout and a 100 ms step. The handler is created for the main looper.
 */
abstract class DelayedTask {

    val timeoutMs: Long = 28000L
    val delayMs: Long = 100L
    var lastTick: Long = 0L
    val handler: DelayedTaskHandler = DelayedTaskHandler(this, Looper.getMainLooper())
}
