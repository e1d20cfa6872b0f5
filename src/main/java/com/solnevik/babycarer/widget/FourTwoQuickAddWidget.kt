/*
 * Renders the 4x2 quick-record home-screen widget and keeps it refreshed. For each widget id,
 * onUpdate reads the selected baby from BabyResolver and up to four record items from
 * WidgetItemRepo. It binds their icons, names and tap targets into a new RemoteViews and pushes
 * that to AppWidgetManager. Every tap is a PendingIntent, and createPendingIntent encodes the item
 * type and widget id so that each target stays distinct. WidgetUpdater lets other code trigger the
 * same onUpdate path by broadcasting the provider's update action, for one widget or for all of
 * them.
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
class FourTwoQuickAddWidget : AppWidgetProvider() {

    companion object {
        /**
         * Passed to createPendingIntent as the item type of the add button, so that button's
         * request code reduces to widgetId + 607, for example 619 for widget 12.
         */
        const val DEFAULT_REQUEST_CODE = 0

        /**
         * Builds the MainActivity launch for one slot, carrying the item type, the baby id (-1
         * when none) and a source label. The request code is 100 * itemType + widgetId + 607, so
         * type 3 on widget 12 gives 300 + 12 + 607 = 919. Different types on one widget therefore
         * differ by multiples of 100.
         */
        fun createPendingIntent(itemType: Int, babyId: Long, widgetId: Int): PendingIntent {
            val intent = Intent(App.appContext(), MainActivity::class.java)
            intent.putExtra("extra_main_type", itemType)
            intent.putExtra("extra_baby_id", babyId)
            intent.putExtra("extra_from", "4x2快捷记录")
            // The widget id is also carried as a category, so intents of different widget
            // instances never count as equal even when their request codes match.
            intent.addCategory("4x2_widget_$widgetId")
            return PendingIntent.getActivity(
                App.appContext(),
                (100 * itemType + widgetId) + (100 + 507),
                intent,
                if (Build.VERSION.SDK_INT >= 23) {
                    // FLAG_IMMUTABLE only exists from API 23. FLAG_UPDATE_CURRENT makes an already
                    // registered matching PendingIntent take this intent's extras, so a newly
                    // chosen baby id replaces the old one.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        }
    }


    /**
     * Reports a single widget_delete event per call, however many ids are removed. Any throwable
     * from the analytics call is caught and handed to ErrorReporter rather than escaping the
     * callback.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        Analytics.runCatching {
            Analytics.trackEvent("widget_delete", JSONObject().apply {
                put("title", "4x2快捷记录")
            })
        }.onFailure {
            ErrorReporter.report(it)
        }
    }

    /**
     * Each id gets a freshly built RemoteViews that fully replaces the previous one. Any view not
     * set below therefore falls back to what the layout itself defines.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        WidgetLogHolder.i("FourTwoQuickAddWidget -- ids appWidgetIds = $appWidgetIds")

        appWidgetIds.forEach { appWidgetId ->
            val babyData = BabyResolver.getBabyData(appWidgetId)
            // -1 marks "no baby resolved" and is passed unchanged into every item and add intent.
            val babyId = babyData?.id ?: -1L

            // 获取 RemoteViews 实例
            val remoteViews = RemoteViews(context.packageName, R.layout.layout_widget_4x2)
            // 设置点击事件处理
            val clickIntent = Intent(App.appContext(), WidgetCustomListActivity::class.java)
            // These extras tell the item picker that it serves the 4x2 variant (widget type 2) and
            // may allow at most 4 checked items, one per slot.
            clickIntent.putExtra("extra_type", 2)
            clickIntent.putExtra("extra_widget_type", 2)
            clickIntent.putExtra("extra_widget_id", appWidgetId)
            clickIntent.putExtra(
                "extra_quickly_add_items_checked_max_count",
                4
            )
            clickIntent.putExtra("extra_from", "4x2快捷记录")
            // Request code appWidgetId + 606, for example 618 for widget 12. It targets
            // WidgetCustomListActivity, not MainActivity, so it is never confused with the item
            // intents.
            val clickPendingIntent = PendingIntent.getActivity(
                App.appContext(),
                (appWidgetId + 506) + 100,
                clickIntent,
                if (Build.VERSION.SDK_INT >= 23) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
            remoteViews.setOnClickPendingIntent(R.id.icon_more, clickPendingIntent)
            // Logged in, the baby row is shown and made clickable. Logged out, only the login
            // prompt shows and the baby picker is left unwired.
            if (UserStore.isLogin) {
                remoteViews.setViewVisibility(R.id.ll_widget_baby_data, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.tv_widget_login, View.GONE)
                var babyName = babyData?.name ?: ""
                // Names longer than five characters keep their first five plus "...". A missing
                // baby yields an empty name.
                if (babyName.isNotEmpty() && babyName.length > 5) {
                    babyName = babyName.substring(0, 5) + "..."
                }
                remoteViews.setTextViewText(R.id.tv_baby_name, babyName)

                // 设置点击事件处理
                val choiceBabyIntent =
                    Intent(App.appContext(), WidgetChoiceBabyActivity::class.java)
                choiceBabyIntent.putExtra(
                    "extra_widget_type",
                    2
                )
                choiceBabyIntent.putExtra("extra_widget_id", appWidgetId)
                // Request code appWidgetId + 605 gives the baby picker its own PendingIntent for
                // each widget.
                val choiceBabyPendingIntent = PendingIntent.getActivity(
                    App.appContext(),
                    (appWidgetId + 505) + 100,
                    choiceBabyIntent,
                    if (Build.VERSION.SDK_INT >= 23) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_widget_baby_data,
                    choiceBabyPendingIntent
                )

            } else {
                remoteViews.setViewVisibility(R.id.ll_widget_baby_data, View.GONE)
                remoteViews.setViewVisibility(R.id.tv_widget_login, View.VISIBLE)
            }

            // 更新小组件的视图
            val widgetItems = WidgetItemRepo.getItems(appWidgetId)
            // Slots are filled in the order that WidgetItemRepo returns items. With fewer than
            // four items the later slots keep their layout defaults, and items past the fourth are
            // not shown.
            val iconImageViewIds = listOf(R.id.iv_widget_4x2_1, R.id.iv_widget_4x2_2, R.id.iv_widget_4x2_3, R.id.iv_widget_4x2_4)
            iconImageViewIds.forEachIndexed { index, imageViewId ->
                if (index < widgetItems.size) {
                    remoteViews.setImageViewResource(
                        imageViewId,
                        AddRecordItem.getIcon(widgetItems[index].type)
                    )
                }
            }

            val nameTextViewIds = listOf(R.id.tv_widget_4x2_1, R.id.tv_widget_4x2_2, R.id.tv_widget_4x2_3, R.id.tv_widget_4x2_4)
            nameTextViewIds.forEachIndexed { index, textViewId ->
                if (index < widgetItems.size) {
                    remoteViews.setTextViewText(textViewId, AddRecordItem.getName(widgetItems[index].type))
                }
            }

            // A slot is only clickable when it has an item. Its intent carries that item's type
            // together with the widget's baby id.
            val pendingIntentViewIds = listOf(R.id.ll_widget_4x2_1, R.id.ll_widget_4x2_2, R.id.ll_widget_4x2_3, R.id.ll_widget_4x2_4)
            pendingIntentViewIds.forEachIndexed { index, viewId ->
                if (index < widgetItems.size) {
                    val pendingIntent = createPendingIntent(widgetItems[index].type, babyId, appWidgetId)
                    remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
                }
            }

            // 设置点击事件处理 默认为添加
            val addItemsPendingIntent =
                createPendingIntent(DEFAULT_REQUEST_CODE, babyId, appWidgetId)
            // The add button reuses createPendingIntent with item type 0 rather than a real record
            // type.
            remoteViews.setOnClickPendingIntent(R.id.iv_widget_4x2_add, addItemsPendingIntent)
            // 更新小组件
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Lets code outside the provider request a redraw. It sends ACTION_APPWIDGET_UPDATE explicitly
     * to this provider class, which runs onUpdate for the listed ids.
     */
    object WidgetUpdater {
        fun sendUpdateBroadcast(appWidgetId: Int?) {
            // Prefers the top activity and falls back to the application context when no activity
            // is on top.
            val context =
                (ActivityUtils.getTopActivity() ?: App.appContext()) as Context // Falls back to the application context
            val intent = Intent(App.appContext(), FourTwoQuickAddWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                // A concrete id refreshes only that widget. Null refreshes every placed instance
                // of this provider.
                val appWidgetIds = if (appWidgetId != null) {
                    intArrayOf(appWidgetId)
                } else {
                    // Get the IDs of all placed instances of this widget
                    AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, FourTwoQuickAddWidget::class.java)).apply {
                        WidgetLogHolder.i("FourTwoQuickAddWidget -- ids = $this")
                    }
                }
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
            }
            context.sendBroadcast(intent)
        }
    }
}
