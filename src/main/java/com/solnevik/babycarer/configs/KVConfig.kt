package com.solnevik.babycarer.configs

import com.tencent.mmkv.MMKV
import com.solnevik.babycarer.beans.resp.VipConfigResult
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.serialization.decodeFromString

/**
 * Wraps the default MMKV instance, created lazily on first use, and offers it under several
 * accessor names. It reads typed values from it: tag and food lists and the VIP config, stored as
 * JSON strings and decoded with NetHelper.json, a scale-preview flag, and a discount end time. The
 * last three fields are plain in-memory values and are not stored in MMKV.
 */
object KVConfig {
    val mmkv by lazy { MMKV.defaultMMKV() }

    fun kv(): MMKV = mmkv

    @JvmName("mmkvInstance")
    fun getMmkv(): MMKV = mmkv

    // MMKV is its own editor.
    fun editor(): MMKV = mmkv

    fun getEditor(): MMKV = mmkv

    fun noteTags(): List<String> {
        val json = mmkv.getString("custom_note_tag", "")
        // A missing or empty key gives an empty list. A stored string that is not a JSON string
        // list makes decodeFromString throw.
        return if (json.isNullOrEmpty()) emptyList() else NetHelper.json.decodeFromString<List<String>>(json)
    }

    var isShowScalePreviewed: Boolean
        get() = mmkv.getBoolean("is_show_scale_previewed", false)
        set(value) {
            // The flag is written straight to MMKV on each assignment.
            mmkv.putBoolean("is_show_scale_previewed", value).apply()
        }

    // 辅食列表
    fun getCustomFoodList(): List<String> {
        // Empty or absent data gives an empty list, the same as noteTags.
        val customFoodListStr = mmkv.getString("custom_food_json", "")
        return if (customFoodListStr.isNullOrEmpty()) {
            emptyList()
        } else {
            val json = NetHelper.json
            val customFoodList = json.decodeFromString<List<String>>(customFoodListStr)
            return customFoodList
        }
    }

    // vip配置
    fun getVipConfig(): VipConfigResult? {
        // Returns null when no VIP config has been stored.
        val vipConfigStr = mmkv.getString("vip_config", "")
        return if (vipConfigStr.isNullOrEmpty()) {
            null
        } else {
            val json = NetHelper.json
            val vipConfig = json.decodeFromString<VipConfigResult>(vipConfigStr)
            return vipConfig
        }
    }

    fun vipConfig() = getVipConfig()

    val vipConfig: VipConfigResult?
        @JvmName("vipConfigValue") get() = getVipConfig()

    fun vipDiscountEndTime() = getVipDiscountEndTime()

    val vipDiscountEndTime: Long
        @JvmName("vipDiscountEndTimeValue") get() = getVipDiscountEndTime()

    // vip折扣过期时间
    fun getVipDiscountEndTime(): Long {
        // Returns 0 when no end time has been stored.
        return mmkv.getLong("vip_discount_end_time", 0)
    }

    var lastSyncTime: Long = 0

    var isEnabled = true

    var retryCount = 0
}
