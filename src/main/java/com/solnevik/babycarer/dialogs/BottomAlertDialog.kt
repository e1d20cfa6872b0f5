package com.solnevik.babycarer.dialogs

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.viewbinding.ViewBinding
import unnamed.BaseBottomSheetDialog
import unnamed.BottomAlertBinding
import unnamed.onClick as onThrottleClick

/**
 * Both buttons start with no click action; the setters below assign labels and handlers.
 */
class BottomAlertDialog : BaseBottomSheetDialog<BottomAlertBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: FrameLayout): ViewBinding =
        BottomAlertBinding.inflate(inflater, container, false)

    /**
     * The left label is always fixed to 取消; only the handler varies, and it does not dismiss by
     * itself.
     */
    fun setBtnLeft(click: () -> Unit) {
        val binding = mBinding
        binding.b.run {
            text = "取消"
            onThrottleClick { click.invoke() }
        }
    }

    /**
     * The click does not dismiss the sheet; the handler must do that if needed.
     */
    fun setBtnRight(text: String, click: () -> Unit) {
        val binding = mBinding
        binding.c.let { c ->
            c.text = text
            c.onThrottleClick { click.invoke() }
        }
    }

    // The callers name the buttons and the show hook in several ways.
    fun setLeftButton(click: () -> Unit) = setBtnLeft(click)

    fun setRightButton(text: String, click: () -> Unit) = setBtnRight(text, click)

    var onInit by this::showAction

    var showContent by this::showAction

    fun setTitle(text: CharSequence) {
        val binding = mBinding
        binding.d.text = text
    }

    fun setMessage(text: CharSequence) {
        val binding = mBinding
        binding.e.text = text
    }

    fun setMessageColor(@ColorInt color: Int) {
        val binding = mBinding
        binding.e.setTextColor(color)
    }

    override fun onShow() {
    }

    override fun onReset() {
    }

    override fun onHide() {
    }

}
