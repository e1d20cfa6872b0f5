package com.solnevik.updater.impl

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solnevik.babycarer.R
import com.solnevik.updater.helpers.FileHelper as ApkInstaller
import com.solnevik.updater.views.NumberProgressBar
import unnamed.IUpdateDialog
import java.io.File

class UpdateDialog(context: Activity)
    : Dialog(context, R.style.UpdateDialog), IUpdateDialog {
    companion object {
        /**
         * This is the Dialog subclass behind the IUpdateDialog calls in UpdateInterceptor.
         */
        const val defaultFlag = 0
    }

    private val tvTitle: TextView? by lazy {
        findViewById<TextView>(R.id.tvTitle)
    }
    private val tvContent: TextView? by lazy {
        findViewById<TextView>(R.id.tvContent)
    }
    private val btnUpdate: View? by lazy {
        findViewById<View>(R.id.btnUpdate)
    }
    /**
     * Unlike the other views, tvCancel is non-null, so the layout must contain R.id.tvCancel or
     * setCancelClickListener and setForceMode will throw.
     */
    private val tvCancel: TextView by lazy {
        findViewById<TextView>(R.id.tvCancel)
    }
    private val pbDownload: NumberProgressBar? by lazy {
        findViewById<NumberProgressBar>(R.id.pbDownload)

    }
    private val btnInstall: View? by lazy {
        findViewById<View>(R.id.btnInstall)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lazy view lookups resolve only after this call; touching them earlier caches null,
        // or throws for tvCancel.
        setContentView(R.layout.yl_dialog_update)
        // 对话框宽度铺满屏幕
        val cardWindow = window
        val attributes = cardWindow?.attributes
        // Setting the width on the attributes makes the dialog span the screen width.
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun showDialog() {
        show()
    }

    @Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER")
    override fun dismissDialog() {
        dismiss()
    }

    override fun showProgress() {
        btnUpdate?.visibility = View.GONE
        pbDownload?.visibility = View.VISIBLE
    }

    override fun showInstallButton(apkFile: File) {
        btnInstall?.visibility = View.VISIBLE
        // The install button is set up only here, after the download completes; it reinstalls from
        // the same file on every tap.
        btnInstall?.setOnClickListener { ApkInstaller.installApk(context, apkFile) }
    }

    override fun updateProgress(total: Long, progress: Long) {
        pbDownload?.let {
            // Max is set before progress so the progress value is never above an old max.
            it.setMax(total)
            it.setProgress(progress)
        }
    }

    override fun setTitleText(text: String?) {
        tvTitle?.text = text
    }

    override fun setContentText(text: String?) {
        tvContent?.text = text
    }

    override fun setUpdateClickListener(onUpdateClick: () -> Unit) {
        btnUpdate?.setOnClickListener {
            onUpdateClick.invoke()
        }
    }

    override fun setCancelClickListener() {
        tvCancel.setOnClickListener { this.dismiss() }
    }

    override fun setForceMode(isForce: Boolean) {
        if (isForce) {
            // Force mode only ever turns cancelable off and never turns it back on, so a later
            // non-force call leaves back-press disabled.
            this.setCancelable(false)
        }
        tvCancel.visibility = if (isForce) View.GONE else View.VISIBLE
    }
}
