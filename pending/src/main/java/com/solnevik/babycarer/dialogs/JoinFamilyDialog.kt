package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.babycarer.beans.req.FamilyCodeBody
import com.solnevik.babycarer.ktx.launchWithLoadingFragment
import com.solnevik.babycarer.nets.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseBottomSheetDialog
import unnamed.Analytics2
import unnamed.DialogJoinFamilyBinding
import unnamed.ViewUtils
import unnamed.setOnClick

class JoinFamilyDialog :
    BaseBottomSheetDialog<DialogJoinFamilyBinding>() {

    var onSuccess: (() -> Unit)? = null

    override fun initView() {
        binding.apply {
            btnCancel.setOnClick {
                dismiss()
            }
            btnSure.setOnClick {
                // 输入共享码
                val text = binding.etFamilyCode.text.toString()
                // Only an empty string is rejected here; any other text is sent to the server
                // exactly as typed.
                if (text.isEmpty()) {
                    ViewUtils.showToast("共享码为空")
                } else {
                    val body = FamilyCodeBody(text)
                    // 调用API加入家庭
                    launchWithLoadingFragment {
                        val result = withContext(Dispatchers.IO) {
                            ApiHelper.familyApi.value.join(body)
                        }
                        // On failure the server message is shown and the dialog stays open so the
                        // code can be edited; onSuccess runs only after a successful join.
                        if (result.respIsFail()) {
                            ViewUtils.showToast(result.msg)
                            return@launchWithLoadingFragment
                        }
                        dismiss()
                        onSuccess?.invoke()
                    }
                }
                // This runs on every tap, including taps with an empty code, and before the join
                // request has finished.
                Analytics2.trackClick("家庭共享加入其他家庭确认加入", null)
            }
        }
        // 请求焦点
        binding.etFamilyCode.requestFocus()
    }

    override fun createBinding(inflater: LayoutInflater, layout: FrameLayout): DialogJoinFamilyBinding =
        DialogJoinFamilyBinding.inflate(inflater, layout, false)

    override fun onShow() {

    }

    override fun onHide() {

    }

    companion object
}
