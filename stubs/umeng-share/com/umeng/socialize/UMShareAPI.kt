// Stands in for Umeng share's entry (com.umeng.socialize.UMShareAPI): WeChat sign-in answers with the identity a setting gives.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * There is no WeChat app here, so the signed-in identity comes from system properties named
 * `umshare.<platform>.<key>` (e.g. `umshare.weixin.openid`, `umshare.weixin.unionid`,
 * `umshare.weixin.name`), set by the device stand-in or a test. With none set, sign-in fails the way
 * the SDK does when the app is not installed.
 */
class UMShareAPI private constructor() {
    private var shareConfig: UMShareConfig? = null

    fun setShareConfig(config: UMShareConfig?) {
        shareConfig = config
    }

    fun getPlatformInfo(activity: Activity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            listener.onStart(platform)
            val identity = identityOf(platform)
            if (identity.isEmpty()) {
                listener.onError(platform, ACTION_GET_INFO, Throwable("没有安装应用"))
            } else {
                listener.onComplete(platform, ACTION_GET_INFO, identity)
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun release() {}

    companion object {
        const val ACTION_GET_INFO = 2

        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context?): UMShareAPI = instance

        internal fun identityOf(platform: SHARE_MEDIA): Map<String, String> {
            val prefix = "umshare." + platform.name.lowercase() + "."
            return System.getProperties().stringPropertyNames()
                .filter { it.startsWith(prefix) }
                .associate { it.removePrefix(prefix) to System.getProperty(it) }
        }
    }
}
