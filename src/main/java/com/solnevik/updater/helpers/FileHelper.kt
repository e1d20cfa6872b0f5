/*
 * Launches the system package installer for an APK file. On API 24 and above it passes a
 * FileProvider content URI, and below that a plain file URI. It then unwraps the context to find a
 * live FragmentActivity. When one is found, the install starts through ProxyActivityLauncher, so a
 * canceled result can run the caller's callback. Otherwise it starts from the application context
 * and no result comes back. Anything thrown is printed and swallowed, so callers get no failure
 * signal.
 */
package com.solnevik.updater.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import unnamed.ProxyActivityLauncher
import java.io.File

/**
 *  Apk 安装(处理安装界面取消事件)
 */
object FileHelper {

    /**
     * Install apk
     * @param context       activity context
     * @param apkFile       apk file
     * @param onCancelInstall 取消安装
     */
    fun installApk(context: Context, apkFile: File, onCancelInstall: () -> Unit) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // 判断版本大于等于7.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared as packageName +
                // ".apkFileProvider" whose paths cover apkFile; otherwise getUriForFile throws and
                // the catch below ends the install silently.
                val apkUri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".apkFileProvider",
                    apkFile
                )
                // 授权
                intent.flags =
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
                )
            }
            // Required for the application-context launch at the end, which has no activity task
            // to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 查找宿主activity

            val activity = if (context is Activity) {
                context
            } else {
                var con = context
                var re: Activity? = null
                // Walks the baseContext chain until an Activity appears; if the chain ends at a
                // non-wrapper context, re stays null and the application-context branch is taken.
                while (con is ContextWrapper) {
                    if (con is Activity) {
                        re = con
                        break
                    } else {
                        con = con.baseContext
                    }
                }
                re
            }
            if (activity != null &&
                activity is FragmentActivity &&
                !activity.isFinishing
            ) {
                val requestCode = 99
                if (activity !is FragmentActivity) {
                    throw IllegalArgumentException("context must be extends FragmentActivity")
                }
                // Clears NEW_TASK before launching for a result, so the installer's result can
                // come back to this activity rather than arriving as an immediate cancel.
                intent.flags = intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK.inv()
                ProxyActivityLauncher(activity, intent).launch(requestCode) { _, resultCode, _ ->
                    if (resultCode == Activity.RESULT_CANCELED) onCancelInstall()
                }
            } else {
                context.applicationContext.startActivity(intent)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Same install with a no-op cancel callback.
     */
    fun installApk(context: Context, apkFile: File) {
        installApk(context, apkFile) {}
    }
}
