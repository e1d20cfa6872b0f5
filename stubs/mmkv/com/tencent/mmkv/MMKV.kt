// Stands in for Tencent MMKV (com.tencent:mmkv), whose artifact loads only native code: a key-value store over SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Like MMKV, every put is written at once and the store is its own editor, so `put…().apply()` and
 * `commit()` only finish what is already written.
 */
class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences, SharedPreferences.Editor {

    /**
     * Real MMKV throws UnsupportedOperationException here; this stub returns the backing
     * preferences' entries.
     */
    override fun getAll(): MutableMap<String, *> = prefs.all

    override fun getString(key: String?, defValue: String?): String? = prefs.getString(key, defValue)

    // MMKV hands out its own copy, so callers may change the returned set and write it back.
    override fun getStringSet(key: String?, defValues: Set<String>?): MutableSet<String>? =
        (prefs.getStringSet(key, null) ?: defValues)?.let { LinkedHashSet(it) }

    override fun getInt(key: String?, defValue: Int): Int = prefs.getInt(key, defValue)

    override fun getLong(key: String?, defValue: Long): Long = prefs.getLong(key, defValue)

    override fun getFloat(key: String?, defValue: Float): Float = prefs.getFloat(key, defValue)

    override fun getBoolean(key: String?, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    override fun contains(key: String?): Boolean = prefs.contains(key)

    override fun edit(): SharedPreferences.Editor = this

    /**
     * Listeners get change callbacks from the backing preferences here, while MMKV throws
     * UnsupportedOperationException for both register and unregister.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    private inline fun write(block: SharedPreferences.Editor.() -> Unit): MMKV {
        prefs.edit().apply(block).commit()
        return this
    }

    override fun putString(key: String?, value: String?) = write { putString(key, value) }

    override fun putStringSet(key: String?, values: Set<String>?) =
        write { putStringSet(key, values?.let { HashSet(it) }) }

    override fun putInt(key: String?, value: Int) = write { putInt(key, value) }

    override fun putLong(key: String?, value: Long) = write { putLong(key, value) }

    override fun putFloat(key: String?, value: Float) = write { putFloat(key, value) }

    override fun putBoolean(key: String?, value: Boolean) = write { putBoolean(key, value) }

    override fun remove(key: String?) = write { remove(key) }

    override fun clear() = write { clear() }

    override fun commit(): Boolean = true

    override fun apply() {}

    companion object {
        private var appContext: Context? = null
        private val instances = HashMap<String, MMKV>()

        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val app = context.applicationContext ?: context
            if (app !== appContext) instances.clear()
            appContext = app
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String): MMKV {
            val context = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return instances.getOrPut(mmapID) { MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE)) }
        }
    }
}
