/*
 * Saves a manually entered record by calling the repository on the IO dispatcher, then resumes in
 * the caller's context. On failure it shows the response message as a toast. On success it posts
 * an update event, closes the parent swimming dialog and reports the record to analytics.
 */
package com.solnevik.babycarer.dialogs.swimming

import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import com.solnevik.babycarer.configs.TypeConfig
import unnamed.toast
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import service.RecordServiceHolder
import org.greenrobot.eventbus.EventBus
import unnamed.Analytics

/**
 * The fragment must be hosted inside a SwimmingDialog, because the success path casts
 * parentFragment and would throw otherwise.
 */
private suspend fun ManualFragment.persistRecord(addRecordBody: AddRecordBody) {
    val resp = withContext(Dispatchers.IO) { Repo.addRecord(addRecordBody) }
    // The loading indicator is cleared before branching, so it closes on both failure and success.
    dismissLoading()
    when {
        resp.respIsFail() -> resp.msg.toast()
        else -> {
            EventBus.getDefault().post(UpdateRecordEvent())
            RecordServiceHolder.service.value.d(
                2,
                type.toString(),
                false,
            )
            (parentFragment as SwimmingDialog).dismissAllowingStateLoss()
            Analytics.trackRecord(
                isCreate = detailData?.code.isNullOrEmpty(),
                name = TypeConfig.nameOf(type),
                beginTime,
                endTime,
                if (detailData?.isVoiceAdd == true) "语音" else "手动",
                "手动",
                remark = binding.recordInput.remarkText.isNullOrEmpty().not(),
                pics = binding.recordInput.imageSize
            )
        }
    }
}
