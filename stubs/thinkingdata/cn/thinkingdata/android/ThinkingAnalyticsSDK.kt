// Stands in for ThinkingData analytics (cn.thinkingdata.android.ThinkingAnalyticsSDK): what is tracked is kept in memory, nothing is sent.
package cn.thinkingdata.android

import android.content.Context
import org.json.JSONObject
import java.util.UUID

class ThinkingAnalyticsSDK private constructor(val appId: String) {
    class Event(val name: String, val properties: JSONObject?, val accountId: String?)

    val events = mutableListOf<Event>()
    val deviceId: String = UUID.randomUUID().toString()
    private var accountId: String? = null

    fun track(eventName: String, properties: JSONObject? = null) {
        synchronized(events) { events += Event(eventName, properties, accountId) }
    }

    fun track(eventName: String) = track(eventName, null)

    fun login(accountId: String?) {
        this.accountId = accountId
    }

    fun logout() {
        accountId = null
    }

    val distinctId: String get() = deviceId

    companion object {
        private val instances = HashMap<String, ThinkingAnalyticsSDK>()

        @JvmStatic
        @Synchronized
        fun sharedInstance(context: Context, appId: String, serverUrl: String?): ThinkingAnalyticsSDK =
            instances.getOrPut(appId) { ThinkingAnalyticsSDK(appId) }
    }
}
