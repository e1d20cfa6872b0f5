/*
 * Saves a manually entered breast-feeding record and then runs the follow-up steps once the server
 * accepts it. The request runs on the IO dispatcher, and the loading indicator is dismissed
 * whatever the result. A failed response shows its message and ends the flow. On success the code
 * stores the selected feeding type, tracks the save, posts an UpdateRecordEvent, and dismisses the
 * parent dialog. It then shows the widget popup on the first save only, may show a notice, and
 * reports the feed to analytics.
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
import unnamed.Analytics
import unnamed.Analytics as EventTracker
import util.showNotice

internal suspend fun BreastFeedingInputFragment.saveBreastFeeding(
    leftTime: Double,
    rightTime: Double,
    remark: String?,
    imageCount: Int,
    body: AddRecordBody
) {
    // withContext suspends until the request returns, so resp is complete before dismissLoading
    // runs, and the rest of the function resumes on the caller's dispatcher.
    val resp = withContext(Dispatchers.IO) { requestBreastFeedingSave(body) }
    dismissLoading()
    // On failure nothing is stored, no event is posted and the parent dialog stays open.
    if (resp.respIsFail()) {
        toast(resp.msg)
        return
    }
    // The value 0 marks the manual input path; the timer save writes 1 under the same key.
    AppSettings.mmkv()
        .putInt("last_select_breast_feeding_type", 0)
        .apply()
    EventTracker.track("H.SaveFeedNote.Click", mapOf("Type" to "亲喂"))
    RecordEventBus.getDefault().post(UpdateRecordEvent())
    (parentFragment as? DismissibleDialog)?.dismiss()
    val parentFragmentManager = requireActivity().supportFragmentManager
    // The widget popup is only shown once
    if (!AppSettings.mmkv().getBoolean("widget_popup_shown", false)) {
        AppSettings.mmkv().putBoolean("widget_popup_shown", true).apply()
        WidgetPopupDialog.shown = true
        com.drakeet.multitype.b_2.J0(WidgetPopupDialog(), parentFragmentManager)
    }
    val helper = NotificationHelper(App.ContextProvider.get())
    // The notice is shown only when notifications are disabled and feed_notice_enable is true or
    // has never been set, because it defaults to true.
    if (!helper.isEnabled() && AppSettings.mmkv()
            .getBoolean("feed_notice_enable", true)
    ) {
        showNotice(
            onShow = { },
            onConfirm = { },
            onCancel = { }
        )
    }
    // Any exception from building or sending the analytics event is reported here and does not
    // stop the dismiss below.
    runCatching {
        // Example: a null detail value or an empty code counts as a create, and any non-empty code
        // counts as an edit.
        val createType = if (detail.value?.code.isNullOrEmpty()) "创建" else "编辑"
        val inputType = if (detail.value?.code == "") "语音" else "手动"
        Analytics.recordFeed(
            type = createType,
            createTime = startMillis,
            feedTime = endMillis,
            leftDuration = leftTime.toInt(),
            rightDuration = rightTime.toInt(),
            feedType = "手动",
            inputType = inputType,
            autoFrom = null,
            hasRemark = !remark.isNullOrEmpty(),
            uploadImageCount = imageCount
        )
    }.onFailure {
        ErrorReporter.report(it)
    }
    (parentFragment as? DismissibleDialog)?.dismiss()
}
