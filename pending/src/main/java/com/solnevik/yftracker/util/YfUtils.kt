package com.solnevik.yftracker.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import java.security.SecureRandom
import java.util.Locale

object YfUtils {

    private val random = SecureRandom()

    /** length 个随机十六进制字符 */
    fun getRandomHEXValue(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append("0123456789abcdef"[random.nextInt(16)]) }
        return sb.toString()
    }

    @SuppressLint("HardwareIds")
    fun getAndroidID(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun osName(): String = "Android"

    fun osVersion(): String = Build.VERSION.RELEASE ?: ""

    val systemLanguage: String
        get() = Locale.getDefault().language

    fun checkHasPermission(context: Context, permission: String): Boolean {
        return try {
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }
    }

    /** 可用/总内存，单位 GB，如 "1.5/5.6" */
    fun getRAM(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        return "${toGb(info.availMem)}/${toGb(info.totalMem)}"
    }

    /** 可用/总存储，单位 GB；isExternal 为 false 时取内部存储 */
    fun getDisk(context: Context, isExternal: Boolean): String {
        val dir = if (isExternal) Environment.getExternalStorageDirectory() else Environment.getDataDirectory()
        val stat = StatFs(dir.path)
        return "${toGb(stat.availableBytes)}/${toGb(stat.totalBytes)}"
    }

    /** 写入 #screen_name（Activity 类名）和 #title（Activity 标题） */
    fun getScreenNameAndTitleFromActivity(properties: MutableMap<String, Any>, activity: Activity?) {
        if (activity == null) return
        properties["#screen_name"] = activity.javaClass.canonicalName ?: activity.javaClass.name
        val title = activity.title?.toString()
        if (!title.isNullOrEmpty()) properties["#title"] = title
    }

    private fun toGb(bytes: Long): String =
        String.format(Locale.US, "%.1f", bytes / (1024.0 * 1024.0 * 1024.0))
}
