/*
 * Holds the values an update check sends, with defaults for the platform identity, the device
 * brand and the Android release.
 */
package com.solnevik.updater

import android.os.Build
import androidx.annotation.Keep

@Keep
data class ReqParams(
    var appKey: String,
    var versionName: String? = null,
    var versionCode: Long? = null,
    var deviceId: String? = null,
    var identity: String = "Android",
    var channel: String?,
    var model: String? = try { // 手机型号
        /**
         * Uses an empty string if reading or trimming the brand throws.
         */
        Build.BRAND?.trim()?.replace("\\s*", "") ?: ""
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    },
    var osVersion: String? = Build.VERSION.RELEASE // 系统版本号
)
