// Stands in for Umeng share's share builder (com.umeng.socialize.ShareAction).
package com.umeng.socialize

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/** No share target app is installed here, so a share ends in the SDK's "not installed" error. */
class ShareAction(val activity: Activity) {
    var platform: SHARE_MEDIA? = null
        private set
    var text: String? = null
        private set
    var media: Any? = null
        private set
    private var callback: UMShareListener? = null

    fun setPlatform(platform: SHARE_MEDIA): ShareAction = apply { this.platform = platform }

    fun withText(text: String?): ShareAction = apply { this.text = text }

    fun withMedia(image: UMImage): ShareAction = apply { media = image }

    fun withMedia(web: UMWeb): ShareAction = apply { media = web }

    fun setCallback(listener: UMShareListener?): ShareAction = apply { callback = listener }

    fun share() {
        val target = platform ?: return
        Handler(Looper.getMainLooper()).post {
            callback?.onStart(target)
            callback?.onError(target, Throwable("没有安装应用"))
        }
    }
}
