package com.solnevik.updater

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.solnevik.updater.beans.UpdateInfoBean
import com.solnevik.updater.helpers.ReportHelper
import com.solnevik.updater.impl.UpdateDialog
import com.solnevik.updater.impl.UpdateInterceptor
import unnamed.HttpCallback
import unnamed.UpdaterConfig
import unnamed.k90
import unnamed.l31
import unnamed.mw0

class RequestManager(private val activity: Activity, private val reqParams: ReqParams) {
    private val okHttpClient by lazy { mw0() }
    private val request by lazy {
        l31.a()
            .g(
                k90.a().e(null, UpdaterConfig.baseUrl.value).b()
                    .f()
                    .a("appKey", reqParams.appKey)
                    .a("versionName", reqParams.versionName)
                    .a("versionCode", reqParams.versionCode.toString())
                    .a("deviceId", reqParams.deviceId)
                    .a("clientId", reqParams.identity)
                    .a("channelId", reqParams.channel)
                    .a("modelsId", reqParams.model)
                    .a("sysVersion", reqParams.osVersion)
                    .b()
                    .i
            )
            .b()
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
        Log.d("SolneVikUnifyUpdater", "请求的参数 - " + request.a)
        okHttpClient.b(request).d(HttpCallback<UpdateInfoBean>(callback))
    }

}
