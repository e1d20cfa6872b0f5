/*
 * Runs two self-repeating loops keyed by message code: code 1 posts AppTimer.sleepTimerEvent once
 * a second, and code 2 runs every AppTimer.callbacks entry every 100 ms. A loop starts only when
 * its code is first sent, and each pass re-sends through AppTimer.timerHandler.
 */
package com.solnevik.babycarer.helpers

import android.os.Handler
import android.os.Looper
import android.os.Message

import org.greenrobot.eventbus.EventBus

class TimerHandler(loop: Looper):Handler(loop){
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when(msg.what){
            1->{
                EventBus.getDefault().post(AppTimer.sleepTimerEvent)
                AppTimer.timerHandler.sendEmptyMessageDelayed(1,1000)
            }
            2->{
                // The catch wraps the whole loop, so one throwing callback skips the callbacks
                // after it for that tick.
                try {
                    AppTimer.callbacks.forEach {
                        it.invoke()
                    }
                }catch (e:Throwable){
                    e.printStackTrace()
                }
                // Outside the try, so the 100 ms loop keeps running even if a task throws.
                AppTimer.timerHandler.sendEmptyMessageDelayed(2,100)
            }
        }
    }
}
