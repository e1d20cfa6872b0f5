/*
 * Describes the report sent to the server about an update, pairing the requesting app's version
 * with the version the server returned. Gson writes each property under its SerializedName key.
 * Device brand and OS release fill themselves from android.os.Build unless given, and clientId
 * defaults to Android. The secondary constructor passes upgrade-flow arguments straight through,
 * so those three defaults stay in place.
 */
package com.solnevik.updater.beans

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 用于通知服务器的数据实体类
 */
@Keep
data class ReportBody(
    @SerializedName("appKey")
    val appKey: String?,
    /**
     * 发起请求版本名
     */
    @SerializedName("versionNameOld")
    val versionNameOld: String?,
    /**
     * 发起请求版本号
     */
    @SerializedName("versionCodeOld")
    val versionCodeOld: String?,
    /**
     *服务器返回版本名
    */
    @SerializedName("versionNameNew")
    var versionNameNew: String?,
    /**
     *服务器返回版本号
     */
    @SerializedName("versionCodeNew")
    var versionCodeNew: String?,


    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("clientId")
    val clientId: String? = "Android",

    @SerializedName("channelId")
    val channelId: String?,

    // 设备品牌，去掉首尾空白
    @SerializedName("modelsId")
    val modelsId: String? = try {
        /**
         * A null brand falls back to empty text, and trim strips leading and trailing whitespace.
         */
        Build.BRAND?.trim()?.toString()?.replace("\\s*", "") ?: ""
    } catch (e: Throwable) {
        // Any failure while reading the brand is printed and reported as empty text.
        e.printStackTrace()
        ""
    },

    @SerializedName("sysVersion")
    val sysVersion: String? = android.os.Build.VERSION.RELEASE,

    @SerializedName("upType")
    val upType: Int,
    @SerializedName("fileType")
    val fileType:Int,
) {
    /** 升级流程里按请求参数与返回结果来填 */
    constructor(
        appName: String?, versionName: String?, versionCode: String?, newVersionName: String?,
        newVersionCode: String?, deviceId: String?, channel: String?, type: Int, fileType: Int
    ) : this(appName, versionName, versionCode, newVersionName, newVersionCode, deviceId,
        channelId = channel, upType = type, fileType = fileType)
}
