package com.solnevik.babycarer.pages.login

import androidx.lifecycle.lifecycleScope
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.solnevik.babycarer.beans.req.LoginBody
import com.solnevik.babycarer.configs.AppConfig
import kotlinx.coroutines.launch
import unnamed.showToast
import unnamed.Analytics.trackEvent

class LoginAuthListener(val activity: LoginActivity) : UMAuthListener {
    override fun onStart(media: SHARE_MEDIA) {
        activity.showLoading()
    }

    override fun onComplete(media: SHARE_MEDIA, i: Int, params: Map<String, String>) {
        activity.hideLoading()
        // Any platform other than WEIXIN is sent as login type 2.
        val loginType = if (media == SHARE_MEDIA.WEIXIN) 1 else 2

        val name = params["name"]
        val openId = params["openid"]
        val gender = params["gender"]
        // Maps the gender label to 1 or 2; a missing or unknown label gives 0.
        val sex = when(gender) {
            "男" -> 1
            "女" -> 2
            else -> 0
        }
        val province = params["province"]
        val city = params["city"]
        val unionid = params["unionid"]
        val country = params["country"]
        val avatar = params["profile_image_url"]
        // The oaid comes from app config rather than from the auth result.
        val  oaid = AppConfig.CONFIG.getString("oaid")
        val body = LoginBody(loginType, name, openId, sex, province, city, country, avatar, unionid, oaid)
        activity.lifecycleScope.launch { activity.login(body) }
    }

    override fun onError(media: SHARE_MEDIA, i: Int, e: Throwable?) {
        e?.printStackTrace()
        activity.hideLoading()
        showToast("获取授权失败")
        // The failure event always reports login type "1", whatever media failed.
        trackEvent("N.UserLogin.Failure", mapOf("loginType" to "1"))
    }

    /**
     * A cancel only drops the loading state, with no toast or tracking.
     */
    override fun onCancel(media: SHARE_MEDIA, i: Int) {
        activity.hideLoading()
    }
}
