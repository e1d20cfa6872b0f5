/*
 * Acts on an update-check result. A background-type result is downloaded and handed to the
 * installer without UI. Any other type shows the update dialog and, on click, opens an app market
 * or a browser, or downloads the APK itself. For a market result, launch attempts fall through
 * three stages, each run only when the one before ended in an exception. During an in-app download
 * the dialog shows progress, and in non-force mode a notification mirrors it and ends with a
 * tap-to-install intent. Each step sends a ReportBody built from reqParams for the running app and
 * from the result for the new version.
 */
package com.solnevik.updater.impl

import android.app.Activity
import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.solnevik.updater.ReqParams
import com.solnevik.updater.DownloadManager
import com.solnevik.updater.beans.ReportBody
import com.solnevik.updater.beans.UpdateInfoBean
import com.solnevik.updater.configs.UpdaterConfig
import com.solnevik.updater.helpers.FileHelper as ApkInstaller
import com.solnevik.updater.helpers.ReportHelper
import unnamed.DeviceIds
import unnamed.IUpdateDialog
import unnamed.IUpdateInterceptor
import unnamed.MarketHelper
import unnamed.NotificationHelper

/** 处理结果 */
class UpdateInterceptor(val activity: Activity, val dialog: IUpdateDialog, val reqParams: ReqParams) : IUpdateInterceptor {

    /**
     * A null result is only logged, with no dialog and no report.
     */
    override fun handleResult(result: UpdateInfoBean.Result?) {
        if (result == null) {
            Log.e("SolneVikUnifyUpdater", "UpdateInterceptor --- result is null")
            return
        }
        if (result.upType == UpdateInfoBean.UP_TYPE_BACK) {
            // The callback receives the downloaded file, sends the download report, then starts
            // the installer, whose own callback sends the shown report.
            DownloadManager.downloadApk(activity, result) { apkFile ->
                reportDownloadStart(result)
                ApkInstaller.installApk(activity, apkFile) {
                    reportUpdateShown(result)
                }
            }
            // This runs as soon as downloadApk returns, without waiting for its callback.
            reportUpdateResult(result)
        } else {
            // Showing a dialog on a finishing or destroyed activity would fail to attach a window,
            // so that case returns before any UI work.
            if (activity.isFinishing || activity.isDestroyed) {
                Log.e("SolneVikUnifyUpdater", "activity isDestroyed ")
                return
            }
            // showDialog must come first because the dialog's setters rely on views that exist
            // only after its onCreate runs.
            dialog.showDialog()
            dialog.setTitleText(result.title)
            dialog.setContentText(result.describe)
            dialog.setForceMode(result.isForce)
            dialog.setCancelClickListener()
            // Everything below runs on each click of the update button, not when the dialog opens.
            dialog.setUpdateClickListener {
                when (result.fileType) {
                        UpdateInfoBean.FILE_TYPE_MARKET -> {
                            val applicationContext = activity.applicationContext
                            // 应用市场缺省位当前应用
                            val pkgName = UpdaterConfig.marketPkgName ?: applicationContext.packageName
                            // With an empty package name, no market intent is tried and the click
                            // only reports and maybe dismisses.
                            if (pkgName.isNotEmpty()) {
                                //通过厂商获取市场的报名数组
                                val vendor = Build.MANUFACTURER
                                //根据厂商报名获取市场包名
                                val marketPkgArray = MarketHelper.markets[vendor]
                                //根据包名依次启动对应市场, 启动成功即停止
                                val mainError: Throwable? = if (marketPkgArray != null) {
                                    // Only the exception from the most recent attempt is kept, and
                                    // break stops at the first start that does not throw. An empty
                                    // array never enters the loop, so it yields null and skips
                                    // both fallbacks.
                                    var lastError: Throwable? = null
                                    for (marketPkg in marketPkgArray) {
                                        val intent = when (vendor) {
                                            "samsung" -> {//三星厂商返回一定需要单独处理
                                                val url = "http://apps.samsung.com/appquery/appDetail.as?appId=%s".format(pkgName)
                                                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                                                    // NEW_TASK is required because startActivity is
                                                    // called on the application context, not on an
                                                    // activity.
                                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                }
                                            }
                                            else -> {
                                                MarketHelper.buildIntent(pkgName, marketPkg)
                                            }
                                        }
                                        //如果错误信息空证明启动成功,否则错误信息将有值,可以将错误信息返回
                                        lastError = try {
                                            applicationContext.startActivity(intent)
                                            null
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            e
                                        }
                                        if (lastError == null) break
                                    }
                                    lastError
                                } else {
                                    // A vendor with no map entry gets a made-up exception so that
                                    // the installed-market fallback still runs.
                                    NullPointerException("marketPkgArray is null")
                                }

                                //以上不成功会走到这里,此处是使用当前安装市场进行启动
                                val systemMarketError = mainError?.let {
                                    // Collects the package of every activity that answers
                                    // ACTION_MAIN with the APP_MARKET category, but only the first
                                    // one found is tried.
                                    val marketPkgList = mutableListOf<String>()
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_MAIN
                                    intent.addCategory("android.intent.category.APP_MARKET")
                                    val queryIntentActivities =
                                        applicationContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                    if (!queryIntentActivities.isNullOrEmpty()) {
                                        for (resolveInfo in queryIntentActivities) {
                                            val marketPack = resolveInfo.activityInfo.packageName
                                            marketPkgList.add(marketPack)
                                        }
                                    }
                                    //没找到市场则返回错误
                                    if (marketPkgList.isEmpty()) return@let NullPointerException("Market List Is Empty")
                                    //启动请求
                                    val i = MarketHelper.buildIntent(pkgName, marketPkgList.first())
                                    // Null here means the installed market started, which skips
                                    // the last stage.
                                    try {
                                        applicationContext.startActivity(i)
                                        null
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        e
                                    }
                                }
                                //以上不成功会走到这里,此处是不指定市场包名进行启动
                                if (systemMarketError != null) {
                                    // The last stage passes a null market package to buildIntent.
                                    // An exception from it is only printed.
                                    val intent2 = MarketHelper.buildIntent(pkgName, null)
                                    val finalError = try {
                                        applicationContext.startActivity(intent2)
                                        null
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        e
                                    }
                                    //如果依旧有错, 将错误信息打印
                                    finalError?.printStackTrace()
                                }
                            }
                        }
                        UpdateInfoBean.FILE_TYPE_WEB -> {
                            val url = result.url
                            if (!url.isNullOrEmpty()) {
                                try {
                                    val action = Intent(Intent.ACTION_VIEW)
                                    action.data = Uri.parse(url)
                                    // The chooser lets the user pick a browser. The call is made
                                    // on the activity, so no NEW_TASK flag is needed, and a
                                    // missing handler is only printed.
                                    activity.startActivity(Intent.createChooser(action, "请选择浏览器"))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        else -> {
                            // A forced update builds no helper, so every notification step below
                            // is skipped and only the dialog shows progress.
                            val notificationHelper = if (!result.isForce) NotificationHelper(activity) else null
                            DownloadManager.downloadApkWithResult(activity, result,
                                onStart = {
                                    dialog.showProgress()
                                    notificationHelper?.close()
                                },
                                onProgress = { progress, total ->
                                    dialog.updateProgress(total, progress)
                                    notificationHelper?.apply {
                                        // Notification errors are caught and printed here so they
                                        // cannot break the progress callback.
                                        runCatching {
                                            builder?.apply {
                                                if (total > 0) {
                                                    // Integer percentage: progress 512 of total 2048
                                                    // gives 100*512/2048 = 25, shown as "25%". When
                                                    // total is 0 the text is not updated, which avoids
                                                    // dividing by zero.
                                                    val format = "%s%%".format(100 * progress / total)
                                                    setContentText(format)
                                                }
                                                setContentTitle("正在下载")
                                                // The setProgress used here takes Int arguments, so
                                                // both Long counts are narrowed before being passed.
                                                setProgress(total.toInt(), progress.toInt(), false)
                                                setWhen(System.currentTimeMillis())
                                                val build = build()
                                                // Id 110 is shared by the progress, completion and
                                                // error steps, so each post replaces or cancels the
                                                // same notification.
                                                notificationManager.notify(110, build)
                                            }
                                        }.onFailure {
                                            it.printStackTrace()
                                        }
                                    }
                                },
                                onComplete = { apkFile ->
                                    dialog.showInstallButton(apkFile)
                                    //显示通知
                                    notificationHelper?.apply {
                                        runCatching {
                                            // The progress notification is cancelled before the
                                            // completion one is posted under the same id.
                                            notificationManager.cancel(110)
                                            builder?.apply {
                                                val intent = Intent(Intent.ACTION_VIEW)
                                                if (Build.VERSION.SDK_INT >= 24) { // SDK 24 即 7.0 以上得适配
                                                    val uriForFile = FileProvider.getUriForFile(
                                                        context, context.packageName + ".apkFileProvider", apkFile)
                                                    //给目标应用临时授权该Uri路径 必须
                                                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                                    // The APK MIME type routes the intent to the package
                                                    // installer.
                                                    intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                                                } else {//7.0 以下使用文件 Uri
                                                    intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                                                }
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                                                setContentIntent(pendingIntent)
                                                setContentTitle("下载完成")
                                                setContentText("点击安装")
                                                // A zero maximum with a determinate bar removes the
                                                // progress bar from the finished notification.
                                                setProgress(0, 0, false)
                                                setDefaults(Notification.DEFAULT_ALL)
                                                val build = build()
                                                // Assigning the flags replaces any set by build()
                                                // with AUTO_CANCEL alone, so tapping the
                                                // notification dismisses it.
                                                build.flags = Notification.FLAG_AUTO_CANCEL
                                                notificationManager.notify(110, build)
                                            }
                                        }.onFailure {
                                            it.printStackTrace()
                                        }
                                    }
                                    reportDownloadStart(result)
                                    ApkInstaller.installApk(activity, apkFile) {
                                        reportUpdateShown(result)
                                    }
                                },
                                onError = {
                                    dialog.dismissDialog()
                                    notificationHelper?.apply {
                                        runCatching {
                                            notificationManager.cancel(110)
                                        }.onFailure {
                                            it.printStackTrace()
                                        }
                                    }
                                })
                        }
                }
                // Sent once per click after the branch for any file type.
                reportUpdateResult(result)
                // A forced update keeps the dialog open so its progress bar and install button
                // stay in view. Otherwise the dialog closes and the notification carries progress.
                if (!result.isForce) dialog.dismissDialog()

            }
        }
    }

    /**
     * Called from the installer callback. It sends the shared report body through
     * ReportHelper.reportCancelInstall.
     */
    fun reportUpdateShown(result: UpdateInfoBean.Result) {
        val reportBody = ReportBody(
            appName = reqParams.appKey,
            versionName = reqParams.versionName,
            versionCode = reqParams.versionCode.toString(),
            newVersionName = result.versionName,
            newVersionCode = result.versionCode,
            deviceId = DeviceIds.getUdid(),
            channel = reqParams.channel,
            type = result.upType,
            fileType = result.fileType
        )
        ReportHelper.reportCancelInstall(reportBody)
    }

    /**
     * Called just before the installer is started. It sends the same body shape through
     * ReportHelper.reportDownloadComplete.
     */
    fun reportDownloadStart(result: UpdateInfoBean.Result) {
        val reportBody = ReportBody(
            appName = reqParams.appKey,
            versionName = reqParams.versionName,
            versionCode = reqParams.versionCode.toString(),
            newVersionName = result.versionName,
            newVersionCode = result.versionCode,
            deviceId = DeviceIds.getUdid(),
            channel = reqParams.channel,
            type = result.upType,
            fileType = result.fileType
        )
        ReportHelper.reportDownloadComplete(reportBody)
    }

    /***
     * 上报升级
     */
    fun reportUpdateResult(result: UpdateInfoBean.Result) {
        // Unlike the other two report methods, this one also passes the activity to ReportHelper.
        val reportBody = ReportBody(
            appName = reqParams.appKey,
            versionName = reqParams.versionName,
            versionCode = reqParams.versionCode.toString(),
            newVersionName = result.versionName,
            newVersionCode = result.versionCode,
            deviceId = DeviceIds.getUdid(),
            channel = reqParams.channel,
            type = result.upType,
            fileType = result.fileType
        )
        ReportHelper.reportUpdateStart(activity, reportBody)
    }
}
