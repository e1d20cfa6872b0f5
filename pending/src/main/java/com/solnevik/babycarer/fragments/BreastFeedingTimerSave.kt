/*
 * Saves a timer-based breast-feeding record and runs the follow-up steps after the server accepts
 * it. prepareTimer runs first. The request then runs on the IO dispatcher, and the loading
 * indicator is dismissed. A failed response shows its message and stops the flow. On success the
 * code stores feeding type 1 and tracks the save. It posts an UpdateRecordEvent and reports
 * analytics, including which side reminders are set. It then schedules the next reminder. Only
 * after that does it dismiss the parent dialog, show the first-save widget popup and check
 * notifications.
 */
package com.solnevik.babycarer.fragments

import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.dialogs.WidgetPopupDialog
import unnamed.toast
import com.solnevik.babycarer.nets.ErrorReporter
import org.greenrobot.eventbus.EventBus as RecordEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.NotificationHelper
import storage.AppSettings
import ui.prepareTimer
import unnamed.Analytics
import unnamed.Analytics as EventTracker
import util.ReminderPrefs
import util.showNotice

internal suspend fun BreastFeedingTimerFragment.saveBreastFeedingTimer(
    leftDuration: Double,
    rightDuration: Double,
    endTime: Long,
    remark: String?,
    imageCount: Int,
    body: AddRecordBody
) {
    // Because it runs before the request, this step happens even when the save fails.
    prepareTimer(this)
    val resp = withContext(Dispatchers.IO) { requestBreastFeedingTimerSave(body) }
    dismissLoading()
    if (resp.respIsFail()) {
        toast(resp.msg)
        return
    }
    // The value 1 marks the timer path; the manual input save writes 0 under the same key.
    AppSettings.mmkv()
        .putInt("last_select_breast_feeding_type", 1)
        .apply()
    EventTracker.track("H.SaveFeedNote.Click", mapOf("Type" to "亲喂"))
    RecordEventBus.getDefault().post(UpdateRecordEvent())
    runCatching {
        val createType = if (isCreating) "创建" else "编辑"
        // The durations are truncated, so 7.8 becomes 7; the left duration is sent as leftDuration
        // and the right as rightDuration.
        val feedDuration = leftDuration.toInt()
        val feedingWithDrawDuration = rightDuration.toInt()
        val inputType = if (detail.value?.code == "") "语音" else "手动"
        // A side counts as reminded when its stored minute value is non-zero; a missing key reads
        // as 0.
        val left =
            ReminderPrefs.get().prefs.getInt("left_remind_minute", 0) != 0
        val right =
            ReminderPrefs.get().prefs.getInt("right_remind_minute", 0) != 0
        // Example: a left value of 10 and a right value of 0 gives "左", and both at 0 gives a null
        // autoFrom.
        val autoFrom = if (left&&right)"左右" else if (left)"左" else if (right) "右" else null
        // The start time comes from startCalendar and the feed time from the endTime argument.
        val createTime = startCalendar.timeInMillis
        val feedTime = endTime

        Analytics.recordFeed(
            type = createType,
            createTime = createTime,
            feedTime = feedTime,
            leftDuration = feedDuration,
            rightDuration = feedingWithDrawDuration,
            feedType = "计时器",
            inputType = inputType,
            autoFrom = autoFrom,
            hasRemark = !remark.isNullOrEmpty(),
            uploadImageCount = imageCount
        )
    }.onFailure {
        ErrorReporter.report(it)
    }
    // This call runs outside runCatching, so its exceptions are not caught here.
    ReminderPrefs.scheduleNext()
    (parentFragment as? DismissibleDialog)?.dismiss()
    val parentFragmentManager = requireActivity().supportFragmentManager
    // The widget popup is only shown once
    if (!AppSettings.mmkv().getBoolean("widget_popup_shown", false)) {
        AppSettings.mmkv().putBoolean("widget_popup_shown", true).apply()
        WidgetPopupDialog.shown = true
        com.drakeet.multitype.b_2.J0(WidgetPopupDialog(), parentFragmentManager)
    }
    val helper = NotificationHelper(App.ContextProvider.get())
    if (!helper.isEnabled() && AppSettings.mmkv()
            .getBoolean("feed_notice_enable", true)
    ) {
        showNotice(
            onShow = { },
            onConfirm = { },
            onCancel = { }
        )
    }
    (parentFragment as? DismissibleDialog)?.dismiss()
}
