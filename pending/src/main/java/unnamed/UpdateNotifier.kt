/*
 * Builds and posts one high-importance download-start notification for the updater. The
 * constructor keeps the activity as context, looks up the NotificationManager and reads
 * UpdaterConfig.config. showUpdateNotification then registers the channel on Android O and above,
 * renders the app icon into a bitmap for the large icon, and fills a NotificationBuilder with
 * title, text, small icon, flags and timestamp before posting it under id 110. Any failure along
 * the way is caught and printed, not thrown.
 */
package unnamed

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.os.Build

/** 下载更新通知栏  */
class UpdateNotifier {

    private val context: Context
    private val notificationManager: NotificationManager
    private val config: UpdaterOptions
    private var notificationBuilder: NotificationBuilder? = null

    constructor(context: Activity) {
        this.context = context
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        config = UpdaterConfig.config
    }

    /**
     * 显示通知
     */
    fun showUpdateNotification() {
        try {
            // Channels are required from Android O on, and the same id is passed to the builder
            // below so the notification lands in this channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannel(
                    "yl_updater_channel_id",
                    "yl_updater_channel",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(false)
                notificationChannel.enableVibration(false)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            var largeIcon: Bitmap? = null
            val drawable = context.packageManager.getApplicationIcon(
                context.packageName
            )
            // RGB_565 has no alpha, so ARGB_8888 is chosen whenever the icon is not fully opaque,
            // for example a round icon with transparent corners.
            var config: Bitmap.Config = Bitmap.Config.RGB_565
            if (drawable.opacity != PixelFormat.OPAQUE) {
                config = Bitmap.Config.ARGB_8888
            }
            // createBitmap throws when the intrinsic width or height is zero or negative, and the
            // catch below absorbs that.
            largeIcon = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, config
            )
            val canvas = Canvas(largeIcon)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            val builder = NotificationBuilder(context, "yl_updater_channel_id")
            builder.contentTitle = NotificationBuilder.limitLength("\u5f00\u59cb\u4e0b\u8f7d")
            builder.contentText = NotificationBuilder.limitLength("\u5f00\u59cb\u4e0b\u8f7d") //content长度有限制
            // this.config is the updater options, because the local config above shadows it with
            // the bitmap format.
            builder.notification.icon = this.config.smallIcon
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true)
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)
            builder.notification.`when` = System.currentTimeMillis()
            notificationBuilder = builder

            //设置large icon
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon)
            }

            //显示
            notificationManager.notify(110, notificationBuilder!!.build())
        } catch (ex: Throwable) {
            ex.printStackTrace()
            val tag = UpdaterConfig.TAG
        }
    }

}
