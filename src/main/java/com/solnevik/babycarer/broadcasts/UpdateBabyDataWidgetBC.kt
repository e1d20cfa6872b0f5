/*
 * Receives the home-screen widget's broadcasts and updates shared state on
 * BabyDataAppWidgetProvider. It either toggles a widget's menu or stores which baby a widget shows
 * and closes its menu. Every call, whatever the action, ends by asking all widgets to refresh, so
 * the state change becomes visible.
 */
package com.solnevik.babycarer.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.solnevik.babycarer.widget.BabyDataAppWidgetProvider

/**
 * 更新宝宝桌面小组件数据
 */
class UpdateBabyDataWidgetBC : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action falls back to an empty string, which matches no branch but still
        // reaches the refresh below.
        when (intent?.action ?: "") {
            "action_menu_visible" -> {
                // 小组件菜单栏显示与否
                val widgetId = intent?.getIntExtra("id", 0)
                // 根据点击的组件id切换菜单展开状态
                widgetId?.let {
                    // A missing "id" extra reads as 0. A widget with no stored state is set to
                    // false on its first click rather than toggled.
                    if (BabyDataAppWidgetProvider.menuVisibleByWidget.containsKey(it)) {
                        BabyDataAppWidgetProvider.menuVisibleByWidget[it] =
                            !BabyDataAppWidgetProvider.menuVisibleByWidget[it]!!
                    } else {
                        BabyDataAppWidgetProvider.menuVisibleByWidget[it] = false
                    }
                }
            }

            "action_selected_baby" -> {
                // 获取传递过来的数据
                val widgetId = intent?.getIntExtra("id", 0)
                val babyId = intent?.getIntExtra("babyId", -1)
                // 更新小组件对应的宝宝id
                val id = widgetId ?: 0
                val bId = babyId ?: -1
                // -1 marks a missing babyId extra. In that case nothing is saved and the menu
                // state is left alone.
                if (bId != -1) {
                    BabyDataAppWidgetProvider.WidgetBabyMap.saveWidgetBaby(
                        id,
                        bId
                    )
                    // Choosing a baby also closes that widget's menu.
                    BabyDataAppWidgetProvider.menuVisibleByWidget[id] = false
                }
            }
        }

        // 不管怎样，需要通知小组件更新
        BabyDataAppWidgetProvider.WidgetBabyMap.notifyWidgetsUpdated()
    }
}
