package unnamed

import android.os.Handler
import android.os.Looper
import com.solnevik.babycarer.beans.event.AudioIsPlayingEvent
import com.solnevik.babycarer.beans.event.AutoCloseEvent
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.helpers.AudioPlayerHelper
import com.solnevik.babycarer.helpers.ExoAudioPlayer
import com.solnevik.babycarer.helpers.MixerAudioPlayer
import org.greenrobot.eventbus.EventBus
import java.util.TimerTask

/**
 * The sleep sounds' auto-stop: ticks every second until the deadline in KVConfig.lastSyncTime, then
 * pauses both players and ends the timer. Each tick refreshes the countdown shown.
 */
class CountdownTask : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            if (KVConfig.lastSyncTime > System.currentTimeMillis()) {
                EventBus.getDefault().post(AudioIsPlayingEvent())
                return@post
            }
            cancel()
            AudioPlayerHelper.sleepTimer?.cancel()
            AudioPlayerHelper.sleepTimer = null
            KVConfig.lastSyncTime = 0
            AudioPlayerHelper.timerOffLabel = "不开启定时关闭"
            MixerAudioPlayer.pause()
            ExoAudioPlayer.pause()
            EventBus.getDefault().post(AutoCloseEvent())
        }
    }
}
