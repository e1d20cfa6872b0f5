/*
 * Submits one AddRecordBody from postRecord inside a lifecycleScope coroutine. It shows loading
 * and calls Repo.addRecord on the IO dispatcher, then either toasts the failure message or posts
 * UpdateRecordEvent(true) on the default EventBus and dismisses the dialog.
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

class OtherDialog  {

    /**
     * 提交记录
     * @param body AddRecordBody
     */
    private fun postRecord(body: AddRecordBody) {
        lifecycleScope.launch {
            showLoading()
            val result = withContext(Dispatchers.IO) {
                Repo.addRecord(body)
            }
            // Loading is dismissed before the branch, so it clears on both the failure path and
            // the success path.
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
