package com.solnevik.babycarer.widget

import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.beans.item.WidgetCustomListChildItem
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import unnamed.ConfigStore

/**
 * 每个小组件自选的条目：1 最近喂养记录，2 快捷添加入口；没存过时勾选前几项。
 */
object WidgetItemRepo {

    const val TYPE_FEED = 1
    const val TYPE_QUICK_ADD = 2

    private val FEED_TYPES = listOf(AddRecordItem.WN, AddRecordItem.QW, AddRecordItem.HNB, AddRecordItem.SJ, AddRecordItem.XNQ)
    // 13 没有记录入口
    private val QUICK_ADD_TYPES = (AddRecordItem.WN..AddRecordItem.SSJ).filter { it != AddRecordItem.HD }
    private const val DEFAULT_CHECKED = 3

    private val store by lazy { ConfigStore.create("widget_items") }
    private val json = Json { ignoreUnknownKeys = true }

    /** 快捷添加小组件上显示的条目（已勾选的，按勾选先后） */
    fun getItems(widgetId: Int): List<WidgetCustomListChildItem> =
        getQuickAddItems(widgetId, 0).filter { it.isChecked }.sortedBy { it.checkedTime }

    fun getFeedItems(widgetId: Int): List<WidgetCustomListChildItem> =
        load(TYPE_FEED, widgetId, FEED_TYPES, DEFAULT_CHECKED)

    /** limit 为可勾选的上限，0 表示按默认 */
    fun getQuickAddItems(widgetId: Int, limit: Int): List<WidgetCustomListChildItem> =
        load(TYPE_QUICK_ADD, widgetId, QUICK_ADD_TYPES, if (limit > 0) minOf(limit, DEFAULT_CHECKED) else DEFAULT_CHECKED)

    fun saveItems(widgetId: Int, listType: Int, items: List<WidgetCustomListChildItem>) {
        store.putString(key(listType, widgetId), json.encodeToString(items))
    }

    private fun key(listType: Int, widgetId: Int) = "widget_items_${listType}_$widgetId"

    private fun load(listType: Int, widgetId: Int, types: List<Int>, defaultChecked: Int): List<WidgetCustomListChildItem> {
        val saved = store.getString(key(listType, widgetId))?.let {
            runCatching { json.decodeFromString<List<WidgetCustomListChildItem>>(it) }.getOrNull()
        }
        if (saved != null) {
            // 已存的顺序在前，新增的类型补在后面
            return saved.filter { it.type in types } + types.filter { t -> saved.none { it.type == t } }
                .map { WidgetCustomListChildItem(it) }
        }
        return types.mapIndexed { index, type ->
            WidgetCustomListChildItem(type, System.currentTimeMillis() + index).apply { isChecked = index < defaultChecked }
        }
    }
}
