/*
 * Renders a home-screen widget showing one baby's latest feeding, diaper and sleep records, where
 * each widget instance chooses its own baby. For every widget id, onUpdate builds fresh
 * RemoteViews, resets them to placeholders and picks one state: a login prompt when no user is
 * logged in, a baby-entry prompt when the stored baby list is empty, or the chosen baby's data
 * with an optional baby menu. Baby data comes from cachedBabyData or the JSON under
 * "all_baby_data", and each widget's baby choice is kept through WidgetBabyMap. Menu clicks go out
 * as broadcasts to UpdateBabyDataWidgetBC, and notifyWidgetsUpdated requests a fresh onUpdate for
 * every instance.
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
import com.solnevik.babycarer.App
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.WidgetBabyDataResult
import com.solnevik.babycarer.broadcasts.UpdateBabyDataWidgetBC
import com.solnevik.babycarer.configs.KVConfig
import com.solnevik.babycarer.configs.TypeConfig
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.nets.NetHelper
import com.solnevik.babycarer.pages.MainActivity
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import com.solnevik.babycarer.pages.widget.WidgetBabyManageActivity
import java.util.Calendar
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.cachedBabyData

class BabyDataAppWidgetProvider: AppWidgetProvider() {


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach {
            // A widget id seen for the first time starts with its baby menu closed.
            if (!menuVisibleByWidget.containsKey(it)) {
                menuVisibleByWidget[it] = false
            }
            // A new RemoteViews is built on every pass and updateAppWidget replaces the widget's
            // whole view set, so every view the chosen state needs must be set again here.
            val views = RemoteViews(context.packageName, R.layout.widget_baby_data)
            //清除默认数据
            resetEmptyViews(views)
            when(AppUtils.getLoginUser()) {
                null -> {
                    views.setViewVisibility(R.id.textBabyName, View.VISIBLE)
                    views.setTextViewText(R.id.textBabyName, "还未登录账号")
                    views.setViewVisibility(R.id.btnGotoInput, View.VISIBLE)
                    views.setViewVisibility(R.id.btnGotoInput_text,View.VISIBLE)
                    views.setTextViewText(R.id.btnGotoInput_text, "立即登录")
                    //设置点击事件登录
                    val intent=Intent(App.getAppContext(),LoginActivity::class.java)
                    // FLAG_IMMUTABLE exists only from Android 6.0, hence the version check;
                    // FLAG_UPDATE_CURRENT refreshes the extras of an already existing matching
                    // PendingIntent.
                    views.setOnClickPendingIntent(R.id.btnGotoInput, PendingIntent.getActivity(App.getAppContext(),100, intent,if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    }else{
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }));
                }
                else -> {
                    views.setViewVisibility(R.id.btnGotoInput, View.GONE)
                   // Both branches build the same four entry intents and differ only in adding
                   // FLAG_IMMUTABLE on Android 6.0 and later. Each entry needs its own request
                   // code (101 to 104), because PendingIntents that differ only in extras count as
                   // the same one, and FLAG_UPDATE_CURRENT would leave all four carrying the last
                   // extras.
                   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        val bottleIntent = Intent(context, MainActivity::class.java)
                        // extra_main_type carries the tapped entry to MainActivity: 1 for the
                        // bottle entry, 2 for mLlMilkParent, 3 for diaper and 4 for sleep.
                        bottleIntent.putExtra("extra_main_type", 1)
                        val bottlePendingIntent =
                            PendingIntent.getActivity(context, 101, bottleIntent, flag)

                        val parentIntent = Intent(context, MainActivity::class.java)
                        parentIntent.putExtra("extra_main_type", 2)
                        val parentPendingIntent =
                            PendingIntent.getActivity(context, 102, parentIntent, flag)

                        val sleepIntent = Intent(context, MainActivity::class.java)
                        sleepIntent.putExtra("extra_main_type", 4)
                        val sleepPendingIntent =
                            PendingIntent.getActivity(context, 103, sleepIntent, flag)


                       val diaperIntent = Intent(context, MainActivity::class.java)
                       diaperIntent.putExtra("extra_main_type", 3)
                       val diaperPendingIntent =
                           PendingIntent.getActivity(context, 104, diaperIntent, flag)

                       //各记录入口的点击事件
                       views.setOnClickPendingIntent(R.id.mLlMilkBottle, bottlePendingIntent)
                       // The row and its text view get the same intent, so a tap on either opens
                       // the same entry.
                       views.setOnClickPendingIntent(R.id.mTvMilkBottle, bottlePendingIntent)

                       views.setOnClickPendingIntent(R.id.mLlMilkParent, parentPendingIntent)

                       views.setOnClickPendingIntent(R.id.mLlMark, sleepPendingIntent)
                       views.setOnClickPendingIntent(R.id.mTvSleep, sleepPendingIntent)

                       views.setOnClickPendingIntent(R.id.mLlDiaper, diaperPendingIntent)
                       views.setOnClickPendingIntent(R.id.mTvDiaper, diaperPendingIntent)

                    } else {
                        val flag = PendingIntent.FLAG_UPDATE_CURRENT
                        val bottleIntent = Intent(context, MainActivity::class.java)
                        bottleIntent.putExtra("extra_main_type", 1)
                        val bottlePendingIntent =
                            PendingIntent.getActivity(context, 101, bottleIntent, flag)

                        val parentIntent = Intent(context, MainActivity::class.java)
                        parentIntent.putExtra("extra_main_type", 2)
                        val parentPendingIntent =
                            PendingIntent.getActivity(context, 102, parentIntent, flag)

                        val sleepIntent = Intent(context, MainActivity::class.java)
                        sleepIntent.putExtra("extra_main_type", 4)
                        val sleepPendingIntent =
                            PendingIntent.getActivity(context, 103, sleepIntent, flag)

                        val diaperIntent = Intent(context, MainActivity::class.java)
                        diaperIntent.putExtra("extra_main_type", 3)
                        val diaperPendingIntent =
                            PendingIntent.getActivity(context, 104, diaperIntent, flag)

                        //各记录入口的点击事件
                        views.setOnClickPendingIntent(R.id.mLlMilkBottle, bottlePendingIntent)
                        views.setOnClickPendingIntent(R.id.mTvMilkBottle, bottlePendingIntent)

                        views.setOnClickPendingIntent(R.id.mLlMilkParent, parentPendingIntent)

                        views.setOnClickPendingIntent(R.id.mLlMark, sleepPendingIntent)
                        views.setOnClickPendingIntent(R.id.mTvSleep, sleepPendingIntent)

                        views.setOnClickPendingIntent(R.id.mLlDiaper, diaperPendingIntent)
                        views.setOnClickPendingIntent(R.id.mTvDiaper, diaperPendingIntent)

                    }


                    // Prefers the in-memory cachedBabyData; otherwise it decodes the JSON stored
                    // under "all_baby_data" and caches the result, so later passes skip the
                    // decoding. A missing or empty stored string leaves babyDataResult null.
                    val babyDataResult =  cachedBabyData ?:
                    KVConfig.getMmkv().getString("all_baby_data", "").takeIf {
                        !it.isNullOrEmpty()
                    }?.let {
                        val result : WidgetBabyDataResult = NetHelper.json.decodeFromString(it)
                        cachedBabyData = result
                        result
                    }
                    val allBabyData = babyDataResult?.allBabyData
                    // Only a non-null empty list shows the entry prompt. When nothing is stored,
                    // allBabyData is null and the else branch runs, finds no baby and fills no
                    // baby fields.
                    if(allBabyData?.isEmpty() == true) {
                        //无宝宝时提示录入宝宝信息
                        resetEmptyViews(views)
                        views.setViewVisibility(R.id.btnGotoInput, View.VISIBLE)
                        views.setViewVisibility(R.id.btnGotoInput_text, View.VISIBLE)
                        views.setTextViewText(R.id.textBabyName, "还未录入宝宝信息")
                        views.setTextViewText(R.id.btnGotoInput_text, "前往录入")
                        val inputIntent = Intent(context, BabyCheckInActivity::class.java)
                        views.setOnClickPendingIntent(R.id.btnGotoInput, PendingIntent.getActivity(context, 100, inputIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        }else{
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }))
                    } else {
                        //设置显示宝宝信息
                        views.setViewVisibility(R.id.btnSwitchBaby, View.VISIBLE)
                        // Read per widget id, so each instance opens or closes its own menu.
                        val isMenuVisible = menuVisibleByWidget[it] ?: false

                        views.setViewVisibility(R.id.vBabyMenu, if (isMenuVisible) View.VISIBLE else View.GONE)

                        val position = it

                        val intentMenu = Intent(context, UpdateBabyDataWidgetBC::class.java)
                        intentMenu.setAction("action_menu_visible")
                        intentMenu.putExtra("id", position)
                        // The request code is the widget id plus 100 (widget 7 uses 107), so each
                        // instance gets its own menu broadcast with its own id extra.
                        val menuPendingIntent = PendingIntent.getBroadcast(context, position + 100, intentMenu, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        }else{
                            PendingIntent.FLAG_UPDATE_CURRENT
                        })
                        views.setOnClickPendingIntent(R.id.btnSwitchBaby, menuPendingIntent)


                        val allBabyMenuListItem = listOf(R.id.btnBabyName1, R.id.btnBabyName2, R.id.btnBabyName3)
                        val allBabyMenuListItemText = listOf(R.id.baby_name_1, R.id.baby_name_2, R.id.baby_name_3)
                        val allBabyMenuListItemImage = listOf(R.id.checked_image_1, R.id.checked_image_2, R.id.checked_image_3)


                        // Hides all three menu rows and checkmarks first; only rows for existing
                        // babies are shown again further down.
                        allBabyMenuListItem.forEach {
                            views.setViewVisibility(it, View.GONE)
                        }
                        allBabyMenuListItemImage.forEach {
                            views.setViewVisibility(it, View.GONE)
                        }
                        // getWidgetBabyMap must run before saveWidgetBaby, because it loads the
                        // persisted map into memory; saving first would write a map without the
                        // stored entries. A widget with no choice yet defaults to the first baby,
                        // or to -1 when that baby has no id.
                        if(WidgetBabyMap.getWidgetBabyMap().containsKey(position).not()) {
                            allBabyData.orEmpty().firstOrNull()?.let {
                                WidgetBabyMap.saveWidgetBaby(position, it.babyData?.id?: -1)
                            }
                        }
                        if (WidgetBabyMap.getWidgetBabyMap().containsKey(position)) {
                            val babyId = WidgetBabyMap.getWidgetBabyMap()[position]!!
                            // A stored id that matches no baby in the current list, such as -1,
                            // fills nothing and the placeholders remain.
                            allBabyData?.firstOrNull { it.babyData?.id == babyId }?.let {
                                it.babyData?.let{
                                    //显示宝宝信息
                                    views.setTextViewText(R.id.textBabyName, it.name)
                                    views.setViewVisibility(R.id.imageBabySex, View.VISIBLE)
                                    // sex 1 shows the girl icon; any other value shows the male
                                    // icon.
                                    if (it.sex == 1) {
                                        views.setImageViewResource(R.id.imageBabySex, R.drawable.icon_girl)
                                    } else {
                                        views.setImageViewResource(R.id.imageBabySex, R.drawable.icon_male)
                                    }
                                    views.setViewVisibility(R.id.btnBabyAge, View.VISIBLE)
                                    views.setTextViewText(R.id.btnBabyAge, Analytics2.formatBabyAge(it.birthday))

                                }
                                it.recentNursing?.let{
                                    // Type 201 is labelled as breastfeeding and its dataNum is
                                    // shown as a duration; any other type is labelled as bottle
                                    // feeding and dataNum is converted with toInt and suffixed
                                    // with "ml".
                                    if(it.type == 201){
                                        views.setTextViewText(R.id.mTvTimeParent, "亲喂")
                                        views.setTextViewText(R.id.btnRecentParentTime, Analytics2.formatDuration(it.dataNum.toLong()))
                                    }else{
                                        views.setTextViewText(R.id.mTvTimeParent, "瓶喂")
                                        views.setTextViewText(R.id.btnRecentParentTime, String.format("%sml", it.dataNum.toInt()))
                                    }
                                    views.setTextViewText(R.id.textLastParentTime, formatRelativeTime(it.lastTime))
                                }
                                it.recentDiaper?.let{
                                    // The diaper line shows the subtype name that TypeConfig
                                    // returns for the record type.
                                    views.setTextViewText(R.id.btnRecentDiaperTime, TypeConfig.getSubTypeName(it.type))
                                    views.setTextViewText(R.id.textLastDiaperTime, formatRelativeTime(it.lastTime))
                                }
                                it.recentSleep?.let{
                                    views.setTextViewText(R.id.btnLastSleepTime, Analytics2.formatDuration(it.dataNum.toLong()))
                                    views.setTextViewText(R.id.textLastSleepTime, formatRelativeTime(it.lastTime))
                                }
                            }
                        }
                        if (isMenuVisible) {
                            // The menu has three fixed rows, so the add button appears only with
                            // three or more babies. It opens WidgetBabyManageActivity for this
                            // widget, with request code widget id plus 300.
                            if (allBabyData.orEmpty().size >= 3) {
                                views.setViewVisibility(R.id.btnAdd, View.VISIBLE)
                                val addIntent = Intent(context, WidgetBabyManageActivity::class.java)
                                addIntent.putExtra("id", position)
                                val addPendingIntent = PendingIntent.getActivity(context, position + 300, addIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                }else{
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                })
                                views.setOnClickPendingIntent(R.id.btnAdd, addPendingIntent)
                            }else{
                                views.setViewVisibility(R.id.btnAdd, View.GONE)
                            }

                            // Babies past the third get no row because of the index check. Each
                            // row's broadcast carries the widget id and the baby id; its request
                            // code is widget id + index + 200, so widget 5's second row uses 206.
                            allBabyData.orEmpty().forEachIndexed { index, babyDataRsp ->
                                val babyId = babyDataRsp.babyData?.id?:-1
                                if (index < allBabyMenuListItem.size) {
                                    views.setViewVisibility(allBabyMenuListItem[index], View.VISIBLE)
                                    views.setTextViewText(allBabyMenuListItemText[index], babyDataRsp.babyData?.name?:"")
                                    val intent = Intent(context, UpdateBabyDataWidgetBC::class.java)
                                    intent.setAction("action_selected_baby")
                                    intent.putExtra("id", position)
                                    intent.putExtra("babyId", babyId)
                                    val pendingIntent = PendingIntent.getBroadcast(context, position + index + 200, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    }else{
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                    })
                                    views.setOnClickPendingIntent(allBabyMenuListItem[index], pendingIntent)
                                    // The checkmark marks the row whose baby matches the widget's
                                    // stored choice, and a missing entry compares as -1.
                                    if ((WidgetBabyMap.getWidgetBabyMap()[position]?: -1) == babyId) {
                                        views.setViewVisibility(allBabyMenuListItemImage[index], View.VISIBLE)
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // Pushes the finished views for this one id; each id is updated separately inside the
            // loop.
            appWidgetManager.updateAppWidget(it, views)
        }
    }

    /**
     * Only defers to the base class, so the menu state and the stored baby choice of deleted ids
     * stay in their maps.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }
  companion object {
    /**
     * Widget id to menu-open flag, held in memory; nothing in this file writes it to storage.
     */
    val menuVisibleByWidget = mutableMapOf<Int, Boolean>()


    /**
     * Appends a coarse relative hint to the clock text CalendarHelper formats for t, an epoch time
     * in milliseconds. The age in seconds gives "within half an hour" below 1800, "half an hour
     * ago" below 3600, "1 hour ago" below 7200, "2 hours ago" below 10800, and no hint from three
     * hours on. For example, a record 45 minutes old is 2700 s old and gets "(half an hour ago)".
     * A future t gives a negative age and counts as within half an hour.
     */
    fun formatRelativeTime(t: Long): String {
        val calendar = Calendar.getInstance()
        val timeDiff = (calendar.timeInMillis - t) / 1000
        var timeTip = ""
        if (timeDiff < 1800) {
            timeTip = "半小时内"
        } else if (timeDiff < 3600) {
            timeTip = "半小时前"
        } else if (timeDiff < 7200) {
            timeTip = "1小时前"
        } else if (timeDiff < 10800) {
            timeTip = "2小时前"
        }
        if(timeTip.isNotEmpty()) {
            timeTip = String.format("(%s)", timeTip)
        }
        return String.format("%s%s", CalendarHelper.formatMillis(t, CalendarHelper.timeFormat()), timeTip)
    }

    /**
     * Widget id to chosen baby id; it starts empty and is filled by getWidgetBabyMap loading
     * storage or by saveWidgetBaby.
     */
    private var widgetBabyIds = mutableMapOf<Int, Int>()
  }

    object WidgetBabyMap {

        /**
         * An empty in-memory map counts as not loaded, so calls keep checking storage until an
         * entry exists. When the stored JSON is non-empty, the decoded map replaces the in-memory
         * one.
         */
        fun getWidgetBabyMap(): MutableMap<Int, Int>{
            if(widgetBabyIds.isNotEmpty()){
                return widgetBabyIds
            }
            if(KVConfig.getMmkv().getString("widgetId_to_babyId_map", "")!!.isEmpty()){
                return widgetBabyIds
            }
            widgetBabyIds = NetHelper.json.decodeFromString<MutableMap<Int, Int>>(KVConfig.getMmkv().getString("widgetId_to_babyId_map", "")!!)
            return widgetBabyIds
        }

        /**
         * Writes through to storage on every call, persisting the whole in-memory map as JSON
         * under "widgetId_to_babyId_map".
         */
        fun saveWidgetBaby(widgetId: Int, babyId: Int) {
            widgetBabyIds[widgetId] = babyId
            KVConfig.getMmkv().putString("widgetId_to_babyId_map", NetHelper.json.encodeToString(widgetBabyIds)).apply()
        }


        /**
         * Sends the standard ACTION_APPWIDGET_UPDATE broadcast, aimed at this provider with all of
         * its widget ids, which makes the provider run onUpdate for those ids. Uses the top
         * activity as context when one exists, else the application context.
         */
        fun notifyWidgetsUpdated() {
            val context = com.blankj.utilcode.util.ActivityUtils.getTopActivity() ?: App.getAppContext()
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, BabyDataAppWidgetProvider::class.java)
            // 通过 AppWidgetManager 获取与该组件关联的所有小部件的 ID
            val ids = appWidgetManager.getAppWidgetIds(componentName)
            // 创建一个更新小部件的意图
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            intent.component = componentName
            // 将小部件的 ID 数组添加到意图的额外数据中
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            // 使用 sendBroadcast 方法发送广播来更新小部件
            context.sendBroadcast(intent)
        }
    }

    /**
     * Sets the "no record" and "no record time" placeholders and hides the sex icon, the age, the
     * switch button and the baby menu, so later steps re-show only what the current state needs.
     * textBabyName and btnGotoInput are left to the caller.
     */
    private fun resetEmptyViews(views: RemoteViews) {
        views.setTextViewText(R.id.btnRecentParentTime, "暂无记录")
        views.setTextViewText(R.id.btnRecentDiaperTime, "暂无记录")
        views.setTextViewText(R.id.btnLastSleepTime, "暂无记录")

        views.setTextViewText(R.id.textLastParentTime, "暂无记录时间")
        views.setTextViewText(R.id.textLastDiaperTime, "暂无记录时间")
        views.setTextViewText(R.id.textLastSleepTime, "暂无记录时间")
        views.setViewVisibility(R.id.imageBabySex, View.GONE)
        views.setViewVisibility(R.id.btnBabyAge, View.GONE)
        views.setViewVisibility(R.id.btnSwitchBaby, View.GONE)
        views.setViewVisibility(R.id.vBabyMenu, View.GONE)
    }


}
