// Stands in for Getui's push service (com.igexin.sdk.PushService); nothing connects to it here.
package com.igexin.sdk

import android.app.Service
import android.content.Intent
import android.os.IBinder

open class PushService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
