package com.solnevik.updater.helpers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.solnevik.updater.beans.ReportBody
import com.solnevik.updater.beans.UpdateInfoBean
import com.solnevik.updater.configs.UpdaterConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

object ReportHelper {


    /**
     * Posts the object as a JSON body on an OkHttp background thread. Both callbacks run on that
     * thread, not the main thread. A new client is created on every call.
     */
    fun postJson(url: String, any: Any?, onFail:(e: Exception)->Unit, onResp:(response: String?)->Unit) {
        val client = OkHttpClient()
        val json = Gson().toJson(any)
        val type = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = json.toRequestBody(type)
        val requestBuilder = Request.Builder().method("POST", body)
        requestBuilder.url(url)
        val request = requestBuilder.build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                onFail(e)
            }
            override fun onResponse(call: Call, response: Response) {
                // A missing response body reaches onResp as null. A non-2xx response still comes
                // here, not to onFail.
                val responseInfo = response.body?.string()
                onResp(responseInfo)
            }
        })
    }


    fun reportCancelInstall(body: ReportBody) {
        Log.d(UpdaterConfig.logTag, "上报-点击了取消安装-开始")
        postJson(UpdaterConfig.apiConfig.reportCancelInstallUrl.value, body, {
            Log.d(UpdaterConfig.logTag, "上报-点击了取消安装-失败")
        }, {
            Log.d(UpdaterConfig.logTag, "上报-点击了取消安装-成功")
            Log.d(UpdaterConfig.logTag, "result = $it")
        })
    }

    fun reportDownloadComplete(body: ReportBody) {
        Log.d(UpdaterConfig.logTag, "上报-下载安装包完成-开始")
        postJson(UpdaterConfig.apiConfig.reportDownloadCompleteUrl.value, body, {
            Log.d(UpdaterConfig.logTag, "上报-下载安装包完成-失败")
        }, {
            Log.d(UpdaterConfig.logTag, "上报-下载安装包完成-成功")
            Log.d(UpdaterConfig.logTag, "result = $it")
        })
    }

    fun reportUpdateStart(context: Activity, body: ReportBody) {
        Log.d(UpdaterConfig.logTag, "上报-开始下载安装包-开始")
        postJson(UpdaterConfig.apiConfig.reportStartDownloadUrl.value, body, {
            Log.d(UpdaterConfig.logTag, "上报-开始下载安装包-失败")
        }, {
            Log.d(UpdaterConfig.logTag, "上报-开始下载安装包-成功")
            Log.d(UpdaterConfig.logTag, "result = $it")
        })
        // The start report is saved so that reportUpdateSuccess can compare versions after the new
        // APK has replaced this one.
        val updateInfo = Gson().toJson(body)
        context.getSharedPreferences("yl_updater.xml", Context.MODE_PRIVATE).edit().putString("update_info", updateInfo).apply()
    }


    fun reportUpdateSuccess(context: Activity, versionName: String, versionCode: Long) {
        // An empty string means nothing is pending: either no update was started, or the success
        // report has already been accepted.
        val updateInfoStr = context.getSharedPreferences("yl_updater.xml", Context.MODE_PRIVATE).getString("update_info", "")

        if (updateInfoStr.isNullOrEmpty()) {
            return
        }

        val updateInfo = Gson().fromJson(updateInfoStr, ReportBody::class.java)

        val oldVersionCode = updateInfo.versionCodeOld

        if (oldVersionCode.isNullOrEmpty()) {
            return
        }

        // A report is sent only when the running version code is greater than the saved old one.
        // Saved "120" with running 121 reports, but 120 does not. A non-numeric saved code throws
        // here.
        if (versionCode <= oldVersionCode.toInt()) {
            return
        }

        updateInfo.versionNameNew = versionName
        updateInfo.versionCodeNew = versionCode.toString()

        Log.d(UpdaterConfig.logTag, "上报-升级成功-开始")
        postJson(UpdaterConfig.apiConfig.reportUpdateSuccessUrl.value, updateInfo, {
            Log.d(UpdaterConfig.logTag, "上报-升级成功-失败")
        }, {
            Log.d(UpdaterConfig.logTag, "上报-升级成功-成功")
            Log.d(UpdaterConfig.logTag, "result = $it")

            // A body that cannot be parsed is logged and treated as no result, so the saved info
            // is kept and the report is retried on a later call.
            val updateResult = runCatching {
                Gson().fromJson(it, UpdateInfoBean::class.java)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()

            // an empty body parses to null, so only a real result is handled
            updateResult?.let {
                if (it.success == true) {
                    // The pending info is cleared only after the server confirms success, so a
                    // failed or rejected report is sent again next time.
                    context.getSharedPreferences("yl_updater.xml", Context.MODE_PRIVATE).edit().putString("update_info", "").apply()
                } else {
                    Log.e(UpdaterConfig.logTag, "上报-升级成功-失败 --- ${it.error?.message}")
                }
            }
        })
    }


}
