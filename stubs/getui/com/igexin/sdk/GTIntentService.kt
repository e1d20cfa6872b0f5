// Stands in for Getui's callback service (com.igexin.sdk.GTIntentService): PushManager calls it with the client id.
package com.igexin.sdk

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.igexin.sdk.message.GTNotificationMessage

abstract class GTIntentService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onReceiveClientId(context: Context?, clientId: String?) {}

    open fun onNotificationMessageArrived(context: Context?, message: GTNotificationMessage?) {}

    open fun onNotificationMessageClicked(context: Context?, message: GTNotificationMessage?) {}
}
