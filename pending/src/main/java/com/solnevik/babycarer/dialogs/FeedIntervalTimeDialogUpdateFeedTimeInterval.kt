/*
 * Sends the chosen feed interval to the server on the IO dispatcher, then reports the result with
 * a toast back on the caller's context.
 */
package com.solnevik.babycarer.dialogs

import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.TimeTypeBody
import unnamed.showToast
import com.solnevik.babycarer.nets.ApiClient
import com.solnevik.babycarer.widget.FourTwoLastFeedWidget
import settings.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

suspend fun FeedIntervalTimeDialog.updateFeedTimeInterval(body: TimeTypeBody) {
    val result = withContext(Dispatchers.IO) {
        ApiClient.timeTypeApi().updateTimeType(body)
    }
    if (result.respIsFail()) {
        showToast(result.getMsg())
        return
    }
    showToast("保存成功~")
    EventBus.getDefault().post(UpdateRecordEvent())
    // The stored key, the widget refresh and the dismiss run only after success, so a failure
    // leaves the dialog open and the setting unchanged.
    AppSettings.feedIntervalTimeKey = intervalTimeType
    FourTwoLastFeedWidget.refreshWidget(null)
    dismissAllowingStateLoss()
}
