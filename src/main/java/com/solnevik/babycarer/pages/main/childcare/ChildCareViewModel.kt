/*
 * Holds the childcare screen's state as StateFlows. The init block loads the age tips once,
 * selects the tip whose day range holds the current baby's age, and sets the age and name labels.
 * getTodayMustWatch fills the must-watch list on request. Exceptions in either coroutine go to
 * ErrorReporter through the shared handler, and a failed response leaves the flows unchanged.
 */
package com.solnevik.babycarer.pages.main.childcare

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.beans.database.ChildCareTipsEntity
import com.solnevik.babycarer.beans.item.ChildCareToolsItem
import com.solnevik.babycarer.beans.resp.TodayMustWatchResult
import com.solnevik.babycarer.helpers.BabyDataHelper
import com.solnevik.babycarer.helpers.CalendarHelper
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.nets.ErrorReporter
import com.solnevik.babycarer.web.WebActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.UserStore
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * 育儿管家的数据：按月龄的成长贴士（选中宝宝当前月龄那一条）、今日必看和工具。
 */
class ChildCareViewModel : ViewModel() {
    // The order the tool codes are mapped in ChildCareToolsItem.
    val tools = listOf(3, 4, 5, 6, 7, 1, 8, 9, 2, 10).map { ChildCareToolsItem(it) }

    val tips = MutableStateFlow<List<ChildCareTipsEntity>>(listOf())
    val checkBabyNumber = MutableStateFlow(0)
    val showBabyAge = MutableStateFlow(false)
    val isCollectorVisible = MutableStateFlow(false)
    val tipIconUrl = MutableStateFlow("")
    val tipLabelText = MutableStateFlow("")
    val hasBaby = MutableStateFlow(UserStore.hasBaby())
    val mustWatchItems = MutableStateFlow<List<TodayMustWatchResult.DetailData>>(listOf())

    /**
     * Shared by both launches, so an exception is reported instead of crashing the app.
     */
    private val onError = CoroutineExceptionHandler { _, e -> ErrorReporter.report(e) }

    init {
        viewModelScope.launch(onError) {
            val resp = ApiClient.knowledgeApi.getChildCareTips()
            if (resp.isFailure()) return@launch
            val all = resp.data!!
            val baby = BabyDataHelper.getCurrentBaby()
            // A birthday needs at least ten characters, and its first ten are parsed as an ISO
            // date. The baby's age in days then picks the first tip whose inclusive
            // beginDay..endDay range holds it, with nulls read as 0; for example, 45 days matches
            // a 31..60 tip.
            val days = baby?.birthday?.takeIf { it.length >= 10 }
                ?.let { ChronoUnit.DAYS.between(LocalDate.parse(it.take(10)), LocalDate.now()) }
            // Without a baby (or birthday) the first age is shown.
            checkBabyNumber.value = all.indexOfFirst { days != null && days in (it.beginDay ?: 0)..(it.endDay ?: 0) }.coerceAtLeast(0)
            tipIconUrl.value = CalendarHelper.formatAge(baby?.birthday)
            // Both labels come from the baby looked up above; without a baby the name is empty.
            tipLabelText.value = baby?.name.orEmpty()
            tips.value = all
            // The age strip is shown only when there are tips to pick from.
            showBabyAge.value = all.isNotEmpty()
        }
    }

    fun getTodayMustWatch() {
        viewModelScope.launch(onError) {
            val resp = ApiClient.knowledgeApi.getTodayMustWatch()
            if (resp.isFailure()) return@launch
            // Replaces the whole list; a failure keeps the previous one.
            mustWatchItems.value = resp.data!!.detailData
        }
    }

    /**
     * Called when the user picks another age tip.
     */
    fun setCheckBabyNumber(index: Int) {
        checkBabyNumber.value = index
    }

    fun showCollector() {
        isCollectorVisible.value = true
    }
}

/** Opens the article as the knowledge list does. */
fun TodayMustWatchResult.DetailData.onClick() {
    // With no activity on top, nothing is opened.
    val context = ActivityUtils.getTopActivity() ?: return
    WebActivity.Launcher.start(context, url, name)
}
