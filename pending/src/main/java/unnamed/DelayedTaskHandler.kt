package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

class DelayedTaskHandler(private val task: DelayedTask, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == DelayedTask.TICK) task.tick()
    }
}
