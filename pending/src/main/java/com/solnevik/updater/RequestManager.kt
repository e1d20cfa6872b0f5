package com.solnevik.updater

import okhttp3.OkHttpClient
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.solnevik.updater.beans.UpdateInfoBean
import com.solnevik.updater.helpers.ReportHelper
import com.solnevik.updater.impl.UpdateDialog
import com.solnevik.updater.impl.UpdateInterceptor
import com.solnevik.updater.configs.UpdaterConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import unnamed.UpdateCheckCallback

class RequestManager(private val activity: Activity, private val reqParams: ReqParams) {
    private val okHttpClient by lazy { OkHttpClient() }
    private val request by lazy {
        Request.Builder()
            .url(
                UpdaterConfig.baseUrl.value.toHttpUrl()
                    .newBuilder()
                    .addQueryParameter("appKey", reqParams.appKey)
                    .addQueryParameter("versionName", reqParams.versionName)
                    .addQueryParameter("versionCode", reqParams.versionCode.toString())
                    .addQueryParameter("deviceId", reqParams.deviceId)
                    .addQueryParameter("clientId", reqParams.identity)
                    .addQueryParameter("channelId", reqParams.channel)
                    .addQueryParameter("modelsId", reqParams.model)
                    .addQueryParameter("sysVersion", reqParams.osVersion)
                    .build()
                    .toString()
            )
            .build()
    }

    fun enqueueWithInterceptor(
        onReqSuccess: ((updateInfo: UpdateInfoBean, interceptor: UpdateInterceptor) -> Unit)?
    ) {
        val updateDialog = UpdateDialog(activity)
        val interceptor = UpdateInterceptor(activity, updateDialog, reqParams)
        ReportHelper.reportUpdateSuccess(activity, reqParams.versionName!!, reqParams.versionCode!!)
        // 进行网络请求
        val callback: (bean: UpdateInfoBean) -> Unit = { bean ->
            Handler(Looper.getMainLooper()).post {
                onReqSuccess?.invoke(
                    bean,
                    interceptor
                )
            }
        }
        Log.d("SolneVikUnifyUpdater", "请求的参数 - " + request.url)
        okHttpClient.newCall(request).enqueue(UpdateCheckCallback(callback))
    }

}
