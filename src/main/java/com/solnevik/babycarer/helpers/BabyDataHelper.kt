/*
 * Holds the currently selected baby and a lazily created config store named baby_data_config,
 * where readConfig and writeConfig keep one string per baby, keyed by its id. With no current
 * baby, or a null from the store, readConfig returns an empty string, and writeConfig does
 * nothing.
 */
package com.solnevik.babycarer.helpers

import com.solnevik.babycarer.beans.resp.MainTopResult
import unnamed.ConfigStore

object BabyDataHelper {

    var babyData: MainTopResult.BabyData? = null

    // The screens read the current baby under these names too.
    @get:JvmName("currentBabyValue")
    val currentBaby: MainTopResult.BabyData? get() = babyData

    fun currentBaby() = babyData

    fun getCurrentBaby() = babyData

    fun currentBabyData() = babyData

    fun babyData() = babyData

    @JvmName("babyDataOf")
    fun getBabyData() = babyData
    val config: ConfigStore by lazy {
        ConfigStore.create("baby_data_config")
    }

    fun readConfig(): String = babyData?.run {
        config.getString(this.id.toString())
    } ?: ""

    fun writeConfig(value: String) {
        babyData?.run {
            config.putString(this.id.toString(), value)
        }
    }
}
