package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** The app's notification channel and a builder on it; the updater posts its download progress here. */
class NotificationHelper(val context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val builder: NotificationCompat.Builder? = runCatching {
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "应用通知", NotificationManager.IMPORTANCE_LOW)
            )
        }
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setOnlyAlertOnce(true)
    }.getOrNull()

    fun isEnabled() = NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun isNotificationEnabled() = isEnabled()

    /** Removes the notification the updater shows (id 110). */
    fun close() = notificationManager.cancel(110)

    companion object {
        const val CHANNEL_ID = "babycarer_default"
    }
}
