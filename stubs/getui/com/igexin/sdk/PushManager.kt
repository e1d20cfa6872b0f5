// Stands in for Getui's entry (com.igexin.sdk.PushManager): hands the registered intent service a client id kept per install.
package com.igexin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

/**
 * Invents a random client id, kept in preferences, and posts it to a new registered-service
 * instance; Getui's servers issue real ids.
 */
class PushManager private constructor() {
    private var serviceClass: Class<out GTIntentService>? = null

    fun registerPushIntentService(context: Context, service: Class<out GTIntentService>) {
        serviceClass = service
    }

    fun initialize(context: Context) {
        val app = context.applicationContext ?: context
        val clientId = getClientid(app)
        post { it.onReceiveClientId(app, clientId) }
    }

    fun getClientid(context: Context): String {
        val prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE)
        return prefs.getString("cid", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            prefs.edit().putString("cid", it).apply()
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
