// Stands in for Getui's entry (com.igexin.sdk.PushManager): hands the registered intent service a client id kept per install, and delivers the messages a test or the device stand-in sends.
package com.igexin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.igexin.sdk.message.GTNotificationMessage
import java.util.UUID

class PushManager private constructor() {
    private var serviceClass: Class<out GTIntentService>? = null
    private var appContext: Context? = null

    fun registerPushIntentService(context: Context, service: Class<out GTIntentService>) {
        serviceClass = service
    }

    fun initialize(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        val clientId = getClientid(app)
        post { it.onReceiveClientId(app, clientId) }
    }

    fun getClientid(context: Context): String {
        val prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE)
        return prefs.getString("cid", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("cid", it).apply()
        }
    }

    /** Delivers a notification as if it had arrived; [clicked] also reports the user's tap. */
    @JvmOverloads
    fun deliver(title: String, content: String, clicked: Boolean = false) {
        val app = appContext ?: return
        val message = GTNotificationMessage(UUID.randomUUID().toString(), title, content)
        post {
            it.onNotificationMessageArrived(app, message)
            if (clicked) it.onNotificationMessageClicked(app, message)
        }
    }

    private fun post(block: (GTIntentService) -> Unit) {
        val type = serviceClass ?: return
        Handler(Looper.getMainLooper()).post { block(type.getDeclaredConstructor().newInstance()) }
    }

    companion object {
        private val instance = PushManager()

        @JvmStatic
        fun getInstance(): PushManager = instance
    }
}
