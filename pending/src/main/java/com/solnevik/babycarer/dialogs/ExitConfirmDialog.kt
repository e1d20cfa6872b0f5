package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import unnamed.BaseBottomSheetDialog
import unnamed.BottomAlertBinding
import unnamed.onClick

/** Asks before leaving a page whose changes are not saved; [onConfirm] leaves. */
class ExitConfirmDialog : BaseBottomSheetDialog<BottomAlertBinding>() {

    var onConfirm: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        BottomAlertBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.d.text = "提示"
        binding.e.text = "修改的内容尚未保存，确定要退出吗？"
        binding.b.text = "取消"
        binding.b.onClick { dismissAllowingStateLoss() }
        binding.c.text = "退出"
        binding.c.onClick { onConfirm?.invoke() }
    }
}
