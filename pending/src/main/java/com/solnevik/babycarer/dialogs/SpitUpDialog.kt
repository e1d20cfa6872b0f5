/*
 * Submits one AddRecordBody from postRecord in a lifecycleScope coroutine. It shows loading, runs
 * Repo.addRecord on the IO dispatcher and clears loading. It then toasts the failure message, or
 * posts UpdateRecordEvent(true) on the default EventBus and dismisses.
 */
package com.solnevik.babycarer.dialogs

import androidx.lifecycle.lifecycleScope
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import unnamed.showToast
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 吐奶
 */
class SpitUpDialog {


    /**
     * 提交记录
     * @param body AddRecordBody
     */
    private fun postRecord(body: AddRecordBody) {
        lifecycleScope.launch {
            showLoading()
            // Only the repository call runs on Dispatchers.IO. The coroutine then resumes on
            // lifecycleScope's main-thread dispatcher, so the loading, toast and dismiss calls run
            // there.
            val result = withContext(Dispatchers.IO) {
                Repo.addRecord(body)
            }
            dismissLoading()
            if (result.respIsFail()) {
                showToast(result.msg)
            } else {
                //通知数据更新
                EventBus.getDefault().post(UpdateRecordEvent(true))
                dismissAllowingStateLoss()
            }
        }


    }
}
