package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.DialogSaveMyCollectBinding

class SaveMyCollectDialog : BottomBaseTitleDialog<DialogSaveMyCollectBinding>() {

    var onSaveCallback: ((name: String) -> Unit)? = null

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView() {
        setTitle("保存到我的喜欢")
        setLeftButton(null)
        // Tapping save does not dismiss the dialog; closing it is left to whoever handles
        // onSaveCallback.
        setRightButton("保存") {
            val name = contentBinding.input.text.toString().trim()
            // Whitespace-only input is trimmed to empty and ignored, so the callback never
            // receives a blank name.
            if (name.isEmpty()) return@setRightButton
            onSaveCallback?.invoke(name)
        }

    }

    override fun inflateBinding(inflater: LayoutInflater, container: FrameLayout): DialogSaveMyCollectBinding {
        return DialogSaveMyCollectBinding.inflate(inflater, container, false)
    }

}
