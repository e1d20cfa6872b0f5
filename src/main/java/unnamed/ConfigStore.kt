/*
 * Wraps one SharedPreferences file, opened through create, with typed writers that either apply in
 * the background or, when asked, commit before returning.
 */
package unnamed

import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** A named preference file: the app's settings, timers and menu layouts each keep one. */
class ConfigStore private constructor(val prefs: SharedPreferences) {

    fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * Dispatches on the runtime type. null removes the key, and a type without a case, such as
     * Double, is stored as its toString, e.g. 1.5 as "1.5". This path always applies and never
     * commits.
     */
    fun put(key: String, value: Any?) = prefs.edit().apply {
        when (value) {
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> putString(key, value.toString())
        }
    }.apply()

    fun putString(key: String, value: String?, commit: Boolean = false) = save(commit) { putString(key, value) }

    // The timers pass the value first.
    fun putLong(value: Long, key: String, commit: Boolean = false) = save(commit) { putLong(key, value) }

    fun putBoolean(key: String, value: Boolean, commit: Boolean = false) = save(commit) { putBoolean(key, value) }

    /**
     * commit writes before returning, and its success result is dropped; apply only queues the
     * disk write.
     */
    private fun save(commit: Boolean, block: SharedPreferences.Editor.() -> Unit) {
        val editor = prefs.edit().apply(block)
        if (commit) editor.commit() else editor.apply()
    }

    companion object {
        fun create(name: String): ConfigStore =
            ConfigStore(Utils.getApp().getSharedPreferences(name, android.content.Context.MODE_PRIVATE))
    }
}
