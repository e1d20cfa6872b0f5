package unnamed

import com.solnevik.babycarer.web.WebActivity

/** 分享结束后关掉加载框，并把结果交给网页的回调函数 */
class ShareResultRunnable(
    private val activity: WebActivity,
    private val callback: String,
    private val success: Boolean
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.dismissLoading()
        activity.webView.evaluateJavascript("javascript:$callback($success)", null)
    }
}
