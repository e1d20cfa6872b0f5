package com.solnevik.babycarer.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.resp.BabyInfo
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * 快捷记录小组件的宝宝：宝宝列表的本地副本，以及每个小组件选中的宝宝 id（键为小组件 id）。
 */
object BabyResolver {

    private const val KEY_BABIES = "babies"

    val preference: SharedPreferences by lazy {
        App.appContext().getSharedPreferences("widget_baby", Context.MODE_PRIVATE)
    }

    private val json = Json { ignoreUnknownKeys = true }

    private fun babies(): List<BabyInfo.BabyData> =
        preference.getString(KEY_BABIES, null)?.let {
            runCatching { json.decodeFromString<List<BabyInfo.BabyData>>(it) }.getOrNull()
        } ?: emptyList()

    /** 保存最新的宝宝列表；notify 为 true 时刷新快捷记录小组件 */
    fun sync(babies: List<BabyInfo.BabyData>, notify: Boolean) {
        preference.edit().putString(KEY_BABIES, json.encodeToString(babies)).apply()
        if (notify) refreshWidgets(null)
    }

    /** 小组件选中的宝宝；没选过或已不在列表里时用当前选中的宝宝，再退到第一个 */
    fun getBabyData(widgetId: Int): BabyInfo.BabyData? {
        val list = babies()
        val selected = preference.getLong(widgetId.toString(), -1L)
        return list.firstOrNull { it.id == selected } ?: list.firstOrNull { it.isSelect } ?: list.firstOrNull()
    }

    /** 记下选择宝宝页勾选的宝宝，刷新小组件并关闭页面 */
    fun selectBaby(activity: Activity, babies: List<BabyInfo.BabyData>) {
        val widgetId = activity.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        babies.firstOrNull { it.isSelect }?.let {
            preference.edit().putLong(widgetId.toString(), it.id).apply()
        }
        refreshWidgets(widgetId.takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID })
        activity.finish()
    }

    private fun refreshWidgets(widgetId: Int?) {
        FourTwoQuickAddWidget.WidgetUpdater.sendUpdateBroadcast(widgetId)
        TwoTwoQuickAddWidget.WidgetUpdater.sendUpdateBroadcast(widgetId)
    }
}
