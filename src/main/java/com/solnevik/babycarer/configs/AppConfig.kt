package com.solnevik.babycarer.configs

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.solnevik.babycarer.App
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import unnamed.AppUtils
import unnamed.ChannelInfo
import unnamed.ConfigStore
import unnamed.DeviceIds
import unnamed.readChannelJson

/**
 * Holds app-wide settings. These are a named config store and a server URL read from a system
 * property on every access, with a fixed fallback. It also holds the web hosts the openweb link
 * may open, the protocol-agreement flag, and a channel read from the installed package when the
 * object initialises. The device id and the feedback URL are lazy, so each is computed once on
 * first access and kept for the process's life.
 */
object AppConfig {
    val CONFIG by lazy { ConfigStore.create("sp_config") }

    /** The server; runs and tests on this machine point the setting babycarer.base_url at the stand-in. */
    val BASE_URL: String get() = System.getProperty("babycarer.base_url") ?: "https://api.service.example/"

    /** Hosts of the app's own web pages, the only ones the openweb link opens. */
    val WEB_HOSTS = setOf("baby.example", "app.example", "docs.example", "b.agreements.example", "b.vendor.example")

    // 是否同意协议
    fun isAgreeProtocol(): Boolean {
        // Returns false until the flag has been written.
        return CONFIG.prefs.getBoolean("is_agree_protocol", false)
    }

    // 渠道：读取安装包中写入的渠道信息，读取不到时为官方版
    var CHANNEL: String = run {
        val context: Context = App.getInstance()
        var channelInfo: ChannelInfo? = null
        // Any failure reading the package path gives null, which skips parsing and falls back to
        // the default channel.
        val sourceDir: String? = try {
            context.applicationInfo?.sourceDir
        } catch (e: Throwable) {
            null
        }
        if (!TextUtils.isEmpty(sourceDir)) {
            val file = File(sourceDir)
            // The channel JSON is flattened into a string map. A JSONException gives null and the
            // default channel, while other exceptions from readChannelJson are not caught here.
            val map: HashMap<String, String>? = try {
                val json = readChannelJson(file)
                if (json != null) {
                    val jsonObject = JSONObject(json)
                    val keys = jsonObject.keys()
                    val result = HashMap<String, String>()
                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        result[key] = jsonObject.getString(key)
                    }
                    result
                } else {
                    null
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
            if (map != null) {
                val channel = map["channel"]
                // "channel" is taken out so the map keeps only the remaining extra entries for
                // ChannelInfo.
                map.remove("channel")
                channelInfo = ChannelInfo(1, channel, map)
            }
        }
        // With no channel info found, the channel is "官方版".
        val channel = if (channelInfo == null) "官方版" else channelInfo.channel
        channel!!
    }

    // 设备id
    val DEVICE_ID by lazy {
        // The value is fixed on first read. If that read happens before the protocol is agreed,
        // "null-deviceId" stays for the rest of the process.
        if (isAgreeProtocol()) {
            DeviceIds.getUdid() ?: "null-deviceId"
        } else {
            "null-deviceId"
        }
    }

    // 反馈地址
    val FEEDBACK_URL by lazy {
        val systemVersion = Build.VERSION.RELEASE
        // All whitespace is removed, so a model of "Pixel 7" becomes "Pixel7". A null model gives
        // an empty string.
        val model = Build.MODEL?.trim()?.replace("\\s*".toRegex(), "") ?: ""
        // Without a current user this is null, and it appears as "null" in the query string.
        val userId = AppUtils.currentUser()?.id
        val deviceId = "bb_${DEVICE_ID}"
        "https://feedback.service.example/feedback" +
                "?appid=YOUR_APP_ID" +
                "&pushToken=" +
                "&appver=1.1.1" +
                "&osver=$systemVersion" +
                "&deviceType=$model" +
                "&userId=$userId" +
                "&deviceId=$deviceId"
    }
}
