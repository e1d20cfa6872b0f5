package com.solnevik.babycarer.nets

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.solnevik.babycarer.App
import com.solnevik.babycarer.beans.resp.CheckTokenResult
import com.solnevik.babycarer.pages.login.BabyCheckInActivity
import com.solnevik.babycarer.pages.login.LoginActivity
import kotlinx.serialization.decodeFromString
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.RealInterceptorChain
import unnamed.AppUtils
import unnamed.logEvent
import unnamed.pageError

class CheckTokenInterceptor : Interceptor {


    /**
     * The body can be read only once, so it is copied into a string and rebuilt into the returned
     * response for later readers.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val response = realChain.proceed(realChain.request())
        // Responses without a body pass through unchanged.
        val body = response.body ?: return response
        val s = body.string()
        val builder = response.newBuilder()
        val contentType = response.body?.contentType()
        builder.body(s.toResponseBody(contentType))
        val newResponse = builder.build()
        try {
            // A body that fails to decode as CheckTokenResult lands in the catch and is reported,
            // but the response is still returned.
            val result: CheckTokenResult = NetHelper.json.decodeFromString(s)
            if (result.status == -1) {
                // Logout and the redirect run once per process, because the flag is never reset;
                // later -1 responses do nothing.
                if (!tokenErrorShown) {
                    tokenErrorShown = true
                    // Posted to the app handler because interceptors run on a network thread.
                    App.appHandler.post {
                        "logout" logEvent mapOf("action" to "令牌错误")
                        AppUtils.exitLogin()
                    }
                    (ActivityUtils.getTopActivity() ?: App.AppHelper.getAppContext()).let { curActivity ->
                        if (curActivity !is LoginActivity) {
                            ActivityUtils.startActivity(Intent(curActivity, LoginActivity::class.java)
                                .apply {
                                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                })
                            "登录页面" pageError "令牌过期"
                        }
                    }
                }
            }
            // Status 501 opens the baby check-in screen on every such response, with no once-only
            // guard.
            if (result.status == 501) {
                BabyCheckInActivity.Launcher.start(ActivityUtils.getTopActivity(), true)
            }
        }catch (e: Throwable){
            NetHelper.reportCrash(e)
        }
        return newResponse
    }

    companion object {
        var tokenErrorShown = false
    }
}
