/*
 * Renders the 2x2 quick-record home-screen widget and keeps it refreshed. For each widget id,
 * onUpdate reads the selected baby from BabyResolver and up to three record items from
 * WidgetItemRepo. It binds their icons and tap targets into a new RemoteViews, which
 * AppWidgetManager then displays. createPendingIntent turns an item type and widget id into a
 * distinct MainActivity launch. WidgetUpdater broadcasts the provider's update action so callers
 * can redraw one widget or all of them.
 */
package com.solnevik.babycarer.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import unnamed.Analytics
import unnamed.UserStore
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.item.AddRecordItem
import com.solnevik.babycarer.nets.ErrorReporter
import com.solnevik.babycarer.pages.MainActivity
import com.solnevik.babycarer.pages.widget.WidgetChoiceBabyActivity
import com.solnevik.babycarer.pages.widget.WidgetCustomListActivity
import org.json.JSONObject

/**
 * 小组件
 */
class TwoTwoQuickAddWidget : AppWidgetProvider() {

    companion object {
        /**
         * Used by the add button as its item type, which makes its request code widgetId + 1107,
         * for example 1119 for widget 12.
         */
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Opens MainActivity with the item type, source label and baby id (-1 when none). The
         * request code is itemType * 100 + 1107 + widgetId, so type 3 on widget 12 gives 300 +
         * 1107 + 12 = 1419.
         */
        fun createPendingIntent(itemType: Int, babyId: Long, widgetId: Int): PendingIntent {
            val intent = Intent(App.appContext(), MainActivity::class.java)
            intent.putExtra("extra_main_type", itemType)
            intent.putExtra("extra_from", "2x2快捷记录")
            intent.putExtra("extra_baby_id", babyId)
            // The widget id is also carried as a category, so intents of different widget
            // instances never count as equal even when their request codes match.
            intent.addCategory("2x2_widget_$widgetId")
            return PendingIntent.getActivity(
                App.appContext(), (itemType * 100) + (1107 + widgetId), intent,
                if (Build.VERSION.SDK_INT >= 23) {
                    // FLAG_IMMUTABLE needs API 23 or later. FLAG_UPDATE_CURRENT replaces the
                    // extras of a matching registered PendingIntent, so a changed baby id takes
                    // effect on the next tap.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                },
            )
        }
    }


    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Records one widget_delete event per deletion callback. Analytics errors are caught and
        // forwarded to ErrorReporter so they do not leave the callback.
        super.onDeleted(context, appWidgetIds)
        Analytics.runCatching {
            Analytics.trackEvent("widget_delete", JSONObject().apply {
                put("title", "2x2快捷记录")
            })
        }.onFailure {
            ErrorReporter.report(it)
        }
    }

    /**
     * Rebuilds every requested widget from a new RemoteViews. Whatever is not set here shows the
     * layout's own defaults after updateAppWidget.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetLogHolder.i("TwoTwoQuickAddWidget -- ids appWidgetIds = $appWidgetIds")

        appWidgetIds.forEach { appWidgetId ->
            val babyData = BabyResolver.getBabyData(appWidgetId)
            // Falls back to -1 when this widget has no baby, and that value is sent with every
            // record intent.
            val babyId = babyData?.id ?: -1L

            // 获取 RemoteViews 实例
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_2x2)
            // 设置点击事件处理
            val clickIntent = Intent(App.appContext(), WidgetCustomListActivity::class.java)
            clickIntent.putExtra("extra_type", 2)
            // Widget type 3 identifies the 2x2 variant to the item picker, and the limit of 3
            // matches its three slots.
            clickIntent.putExtra("extra_widget_type", 3)
            clickIntent.putExtra("extra_widget_id", appWidgetId)
            clickIntent.putExtra(
                "extra_quickly_add_items_checked_max_count",
                3
            )
            clickIntent.putExtra("extra_from", "2x2快捷记录")

            // Request code appWidgetId + 1106. Its target activity differs from the item intents,
            // so the two never resolve to the same PendingIntent.
            val clickPendingIntent = PendingIntent.getActivity(
                App.appContext(),
                (appWidgetId + 1006) + 100,
                clickIntent,
                if (Build.VERSION.SDK_INT >= 23) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                },
            )
            remoteViews.setOnClickPendingIntent(R.id.icon_more, clickPendingIntent)
            // Only a logged-in user sees the baby row and can tap it to switch babies. Otherwise
            // the login prompt replaces the row.
            if (UserStore.isLogin) {
                remoteViews.setViewVisibility(R.id.ll_widget_baby_data, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.tv_widget_login, View.GONE)
                var babyName = babyData?.name ?: ""
                // A name over five characters is shortened to its first five plus "...". An absent
                // baby shows as empty text.
                if (babyName.isNotEmpty() && babyName.length > 5) {
                    babyName = babyName.substring(0, 5) + "..."
                }
                remoteViews.setTextViewText(R.id.tv_baby_name, babyName)

                // 设置点击事件处理
                val choiceBabyIntent =
                    Intent(App.appContext(), WidgetChoiceBabyActivity::class.java)
                choiceBabyIntent.putExtra(
                    "extra_widget_type",
                    3
                )
                choiceBabyIntent.putExtra("extra_widget_id", appWidgetId)
                // Request code appWidgetId + 1105 keeps each widget's baby picker separate.
                val choiceBabyPendingIntent = PendingIntent.getActivity(
                    App.appContext(),
                    (appWidgetId + 1005) + 100,
                    choiceBabyIntent,
                    if (Build.VERSION.SDK_INT >= 23) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    },
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_widget_baby_data,
                    choiceBabyPendingIntent
                )

            } else {
                remoteViews.setViewVisibility(R.id.ll_widget_baby_data, View.GONE)
                remoteViews.setViewVisibility(R.id.tv_widget_login, View.VISIBLE)
            }

            val widgetItems = WidgetItemRepo.getItems(appWidgetId)

            // This variant sets only icons, not item names. Slots beyond the number of returned
            // items keep the layout's default image, and any items after the third are dropped.
            val iconImageViewIds = listOf(R.id.iv_widget_2x2_1, R.id.iv_widget_2x2_2, R.id.iv_widget_2x2_3)
            iconImageViewIds.forEachIndexed { index, imageViewId ->
                if (index < widgetItems.size) {
                    remoteViews.setImageViewResource(
                        imageViewId,
                        AddRecordItem.getIcon(widgetItems[index].type)
                    )
                }
            }

            val pendingIntentViewIds = listOf(R.id.ll_widget_2x2_1, R.id.ll_widget_2x2_2, R.id.ll_widget_2x2_3)
            // Only slots backed by an item get a click. Each one launches MainActivity with that
            // item's type and the shared baby id.
            pendingIntentViewIds.forEachIndexed { index, viewId ->
                if (index < widgetItems.size) {
                    val pendingIntent = createPendingIntent(widgetItems[index].type, babyId, appWidgetId)
                    remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
                }
            }

            // 设置点击事件处理 默认为添加
            val addItemsPendingIntent =
                createPendingIntent(DEFAULT_REQUEST_CODE, babyId, appWidgetId)
            // Tapping add launches MainActivity with item type 0.
            remoteViews.setOnClickPendingIntent(R.id.iv_widget_2x2_add, addItemsPendingIntent)

            // 更新小组件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Triggers onUpdate from anywhere by sending this provider an explicit ACTION_APPWIDGET_UPDATE
     * broadcast.
     */
    object WidgetUpdater {
        fun sendUpdateBroadcast(appWidgetId: Int?) {
            // Uses the top activity when one exists, otherwise the application context.
            val context =
                (ActivityUtils.getTopActivity() ?: App.appContext()) as Context // Falls back to the application context
            val intent = Intent(App.appContext(), TwoTwoQuickAddWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // Null asks AppWidgetManager for all ids bound to this provider. A given id limits
                // the refresh to that widget.
                val appWidgetIds = if (appWidgetId != null) {
                    intArrayOf(appWidgetId)
                } else {
                    // Get the IDs of all placed instances of this widget
                    AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, TwoTwoQuickAddWidget::class.java)).apply {
                        WidgetLogHolder.i("TwoTwoQuickAddWidget -- ids = $this")
                    }
                }
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            }
            context.sendBroadcast(intent)
        }
    }
}
