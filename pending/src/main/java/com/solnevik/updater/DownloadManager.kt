package com.solnevik.updater

import android.app.Activity
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.solnevik.updater.beans.UpdateInfoBean
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadCallback
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Objects

object DownloadManager {
    internal fun downloadApkWithResult(
        activity: Activity,
        result: UpdateInfoBean.Result,
        onStart: () -> Unit,
        onProgress: ((Long, Long) -> Unit)?,
        onComplete: (File) -> Unit,
        onError: () -> Unit
    ) {
        var path = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            activity.getExternalFilesDir(null)?.absolutePath
        } else {
            activity.filesDir?.absolutePath
        }
        val fileName = "${result.versionName.replace(".", "_")}_${result.versionCode}.apk"
        val downloadFile = File(path + File.separator + fileName)
        val useCacheApk = result.useCacheApk()
        if (useCacheApk) {
            if (downloadFile.exists()) {
                var digest: ByteArray? = null
                var inputStream: DigestInputStream? = null
                try {
                    val messageDigest = MessageDigest.getInstance("MD5")
                    inputStream =
                        DigestInputStream(FileInputStream(downloadFile), messageDigest)
                    val buffer = ByteArray(256 * 1024)
                    while (inputStream.read(buffer) > 0) {
                    }
                    digest = inputStream.messageDigest.digest()
                } catch (ex: NoSuchAlgorithmException) {
                    ex.printStackTrace()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                val md5 = digest?.toHexString() // 当前手机的apk安装包的md5
                val fileMd5 = result.fileMd5
                Log.d("SolneVikUnifyUpdater", "apkFile md5 -- $md5")
                Log.d("SolneVikUnifyUpdater", "server md5 -- $fileMd5")
                if (md5 == fileMd5) {
                    onComplete(downloadFile)
                    return
                }
            }
        } else {
            downloadFile.delete()
        }
        val url = result.url
        if (url == null || url.isEmpty()) {
            Log.e("SolneVikUnifyUpdater", "apk的下载链接是null的")
            return
        }

        // 加入下载队列
        OkHttpClient().newCall(Request.Builder().url(url).build())
            .enqueue(DownloadCallback(onProgress, onStart, onComplete, downloadFile, onError))
    }

    /**
     * 下载apk
     * @param activity Activity
     * @param result UpdateInfoBean.Result
     * @param onComplete (File) -> Unit
     */
    fun downloadApk(
        activity: Activity,
        result: UpdateInfoBean.Result,
        onComplete: (File) -> Unit
    ) {
        downloadApkWithResult(activity, result, {}, null, onComplete, {})
    }
}
