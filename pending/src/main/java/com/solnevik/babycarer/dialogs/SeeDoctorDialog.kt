/*
 * Submits one AddRecordBody through Repo.addRecord on the IO dispatcher and toasts the message on
 * failure. On success it reports the entry to GaReporter under the label "看医生", then posts
 * UpdateRecordEvent(true) and dismisses.
 */
package com.solnevik.babycarer.dialogs

import analytics.GaReporter
import analytics.gaNewEntranceName
import analytics.isPreg
import androidx.lifecycle.lifecycleScope
import com.solnevik.babycarer.beans.event.UpdateRecordEvent
import com.solnevik.babycarer.beans.req.AddRecordBody
import unnamed.showToast
import com.solnevik.babycarer.nets.Repo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class SeeDoctorDialog {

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
            dismissLoading()
            if (result.respIsFail()) {
                showToast(result.msg)
            } else {
                // Only a code equal to "" gives "语音". A non-empty code, a null code or a null
                // detailData() gives "手动"; for example, code "A1" gives "手动".
                val strSuffix = detailData()?.let { arg ->
                    if (arg.code == "") {
                        "语音"
                    } else
                        "手动"
                } ?: "手动"
                // Unlike strSuffix, this also treats a null code as empty: a null detailData(), a
                // null code or "" all give true. So a null code pairs isRemind true with the
                // suffix "手动".
                val isRemind = detailData()?.code?.isNullOrEmpty() ?: true
                GaReporter.gaUIEntrance(
                    isRemind,
                    "看医生",
                    gaNewEntranceName(baby, isPreg()),
                    strSuffix,
                    mBinding.root
                )
                //通知数据更新
                EventBus.getDefault().post(UpdateRecordEvent(true))
                dismissAllowingStateLoss()
            }
        }
    }

}
