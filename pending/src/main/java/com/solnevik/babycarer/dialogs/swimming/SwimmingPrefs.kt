package com.solnevik.babycarer.dialogs.swimming

import unnamed.ConfigStore

/**
 * The bath/outing/swimming timer of each record type, kept so it survives the dialog closing:
 * "state" 1 idle, 2 running, 3 paused; "begin" and "end" in epoch milliseconds.
 */
object SwimmingPrefs {
    private val stores = HashMap<Int, ConfigStore>()

    fun getStore(type: Int): ConfigStore = synchronized(stores) {
        stores.getOrPut(type) { ConfigStore.create("swimming_timer_$type") }
    }

    fun getBegin(type: Int): Long = getStore(type).prefs.getLong("begin", 0L)

    fun getEnd(type: Int): Long = getStore(type).prefs.getLong("end", 0L)

    fun isRunning(type: Int): Boolean = getStore(type).prefs.getInt("state", 1) == 2

    fun clear(type: Int) = getStore(type).prefs.edit().clear().apply()
}
