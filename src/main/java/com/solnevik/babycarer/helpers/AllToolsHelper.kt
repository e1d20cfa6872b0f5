/*
 * Keeps the catalogue of record menu entries and each signed-in user's chosen, ordered subset of
 * it. saveTools stores the subset as JSON in the "menu_config" store under the user's id.
 * loadRecordItems reads it back and falls back to a built-in default set. excludeSelected derives
 * the entries still available to add.
 */
package com.solnevik.babycarer.helpers

import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.nets.NetHelper
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import unnamed.ConfigStore
import unnamed.UserStore as UserSession

object AllToolsHelper {

    /**
     * Lazy, so the store is opened on the first load or save and then reused.
     */
    val config = lazy { ConfigStore.create("menu_config") }

    /**
     * Full catalogue of 15 entries; ids run 1 to 16 with 13 absent, and excludeSelected returns
     * entries in this order.
     */
    val allRecordItems = arrayListOf(
        AddRecordItem(1, R.drawable.ic_record_feeding, "喂奶"),
        AddRecordItem(2, R.drawable.ic_record_diaper, "换尿布"),
        AddRecordItem(3, R.drawable.ic_record_bowel, "辅食"),
        AddRecordItem(4, R.drawable.ic_record_getup, "亲喂"),
        AddRecordItem(5, R.drawable.ic_record_sleep, "睡觉"),
        AddRecordItem(6, R.drawable.ic_record_pump, "吸奶器"),
        AddRecordItem(7, R.drawable.ic_record_height_weight, "身高体重"),
        AddRecordItem(8, R.drawable.ic_record_fed, "营养补剂"),
        AddRecordItem(9, R.drawable.ic_record_vaccine, "疫苗"),
        AddRecordItem(10, R.drawable.ic_record_medicine, "用药"),
        AddRecordItem(11, R.drawable.ic_record_milk_powder, "母乳奶粉"),
        AddRecordItem(12, R.drawable.ic_record_temp, "体温"),
        AddRecordItem(14, R.drawable.ic_record_remember, "随手记"),
        AddRecordItem(15, R.drawable.ic_record_knowledge, "育儿知识"),
        AddRecordItem(16, R.drawable.ic_record_supplementary_food, "健康辅食"),
    )

    /**
     * Menu used when a user has nothing saved: 12 entries, the catalogue minus ids 7, 9 and 12.
     */
    val defaultRecordItems = arrayListOf(
        AddRecordItem(1, R.drawable.ic_record_feeding, "喂奶"),
        AddRecordItem(2, R.drawable.ic_record_diaper, "换尿布"),
        AddRecordItem(3, R.drawable.ic_record_bowel, "辅食"),
        AddRecordItem(4, R.drawable.ic_record_getup, "亲喂"),
        AddRecordItem(5, R.drawable.ic_record_sleep, "睡觉"),
        AddRecordItem(6, R.drawable.ic_record_pump, "吸奶器"),
        AddRecordItem(8, R.drawable.ic_record_fed, "营养补剂"),
        AddRecordItem(10, R.drawable.ic_record_medicine, "用药"),
        AddRecordItem(11, R.drawable.ic_record_milk_powder, "母乳奶粉"),
        AddRecordItem(14, R.drawable.ic_record_remember, "随手记"),
        AddRecordItem(15, R.drawable.ic_record_knowledge, "育儿知识"),
        AddRecordItem(16, R.drawable.ic_record_supplementary_food, "健康辅食"),
    )

    /** The voice row's switch stores whether voice recording is offered ("is_voice_free"); checked hides it. */
    fun isVoiceHidden() = !KVConfig.kv().getBoolean("is_voice_free", true)

    fun loadRecordItems(): ArrayList<AddRecordItem> {
        val recordItems = ArrayList<AddRecordItem>()
        // With no signed-in user nothing is read and the defaults are returned.
        val currentUser = UserSession.currentUser()

        if (currentUser != null) {
            val recordItemsJson = config.value.getString(currentUser.id ?: "")

            if (!recordItemsJson.isNullOrEmpty()) {
                val json = NetHelper.json

                // A stored "[]" decodes to an empty list and so also ends in the defaults; JSON
                // that does not decode throws from decodeFromString instead of falling back.
                recordItems.addAll(json.decodeFromString<List<AddRecordItem>>(recordItemsJson))
            }
        }

        // nothing saved for this user: fall back to the default menu
        if (recordItems.isEmpty()) recordItems.addAll(defaultRecordItems)

        // A fresh list on each call, so callers may reorder or trim it without changing
        // defaultRecordItems itself.
        return recordItems
    }

    /** Stores [items] as the signed-in user's menu, in their order, for [loadRecordItems]. */
    fun saveTools(items: List<AddRecordItem>) {
        val currentUser = UserSession.currentUser() ?: return
        // Without a user the call has already returned; the key matches the one loadRecordItems
        // reads, including the same fallback for a missing id.
        config.value.putString(currentUser.id ?: "", NetHelper.json.encodeToString(items))
    }

    fun excludeSelected(selectedItems: ArrayList<AddRecordItem>): ArrayList<AddRecordItem> {
        val arrayList = ArrayList<AddRecordItem>()
        allRecordItems.forEach {
            // contains relies on AddRecordItem.equals, and items decoded from JSON are new
            // instances, so they match catalogue entries only if equals compares values.
            if (!selectedItems.contains(it)) arrayList.add(it) //没被选中
        }
        return arrayList
    }
}
