package com.solnevik.yftracker.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences工具类
 */
object PreferenceUtil {

    val TAG = "YfTrackerSDK.PreferenceUtil"

    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private const val preferenceName = "yf_tracker_preference"

    private val sOldLoginIdLock = Any()

    private fun SharedPreferencesUtil() {
    }

    /**
     * 初始化SharePrefer,最好在application初始化
     *
     * @param context
     */
    fun init(context: Context) {
        if (sharedPreferences == null)
            synchronized(PreferenceUtil::class.java) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                    editor = sharedPreferences?.edit()
                }
            }
    }

    fun put(key: String, `object`: String?) {
        synchronized(sOldLoginIdLock) {
            editor?.putString(key, `object`)
            editor?.commit()
        }
    }

    fun put(key: String?, value: Long) {
        synchronized(sOldLoginIdLock) {
            editor?.putLong(key, value)
            editor?.commit()
        }
    }

    fun put(key: String?, value: Boolean) {
        synchronized(sOldLoginIdLock) {
            editor?.putBoolean(key, value)
            editor?.commit()
        }
    }

    fun remove(key: String?) {
        synchronized(sOldLoginIdLock) {
            editor?.remove(key)
            editor?.apply()
        }
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        var def = defaultValue
        synchronized(sOldLoginIdLock) {
            def = sharedPreferences?.getInt(key, def) ?: def
        }
        return def
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        var def = defaultValue
        synchronized(sOldLoginIdLock) {
            def = sharedPreferences?.getBoolean(key, def) ?: def
        }
        return def
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        var def = defaultValue
        synchronized(sOldLoginIdLock) {
            def = sharedPreferences?.getLong(key, def) ?: def
        }
        return def
    }

    fun getString(key: String, defaultValue: String = ""): String {
        var def = defaultValue
        synchronized(sOldLoginIdLock) {
            def = sharedPreferences?.getString(key, def) ?: def
        }
        return def
    }

    fun put(key: String?, value: Int) {
        synchronized(sOldLoginIdLock) {
            editor?.putInt(key, value)
            editor?.apply()
        }

    }

    fun clear() {
        synchronized(sOldLoginIdLock) {
            editor?.clear()
            editor?.apply()
        }
    }
}
