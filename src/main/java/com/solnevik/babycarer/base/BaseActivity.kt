package com.solnevik.babycarer.base

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import unnamed.showToast
import unnamed.unregisterEventBus

/**
 * Parent of every screen: holds the one loading dialog a screen shows while it waits on the
 * server (ktx.launchWithLoading shows and hides it). A screen that registered on EventBus stops
 * hearing events when it is destroyed, as a BaseFragment does when its views go.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: Dialog? = null

    fun showLoading(text: String = "") {
        // A dialog on a finishing or destroyed screen has no valid window, and show() would throw
        // BadTokenException.
        if (isFinishing || isDestroyed) return
        // Built on first use and then reused for every later call.
        val dialog = loadingDialog ?: Dialog(this).apply {
            // Neither back nor a tap outside closes it while the screen waits on the server.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setContentView(FrameLayout(context).apply {
                addView(ProgressBar(context), FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            })
            // A transparent window, so only the spinner shows.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }.also { loadingDialog = it }
        // This check makes repeated calls harmless while the dialog is already up.
        if (!dialog.isShowing) dialog.show()
    }

    /** Hides the dialog rather than dismissing it, so the next showLoading shows the same window again. */
    fun hideLoading() {
        loadingDialog?.takeIf { it.isShowing }?.hide()
    }

    fun dismissLoading() = hideLoading()

    fun toast(msg: String?) = showToast(msg)

    fun showLoginDialog() = startActivity(Intent(this, LoginActivity::class.java))

    override fun onDestroy() {
        // The window that hideLoading kept is released here; otherwise it would outlive the
        // screen.
        loadingDialog?.dismiss()
        loadingDialog = null
        unregisterEventBus(this)
        super.onDestroy()
    }
}
