package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView

/** 应用内网页的 WebChromeClient 基类；页面关闭窗口时转到 onClose */
open class BaseWebChromeClient : WebChromeClient() {

    open fun onClose() {
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        onClose()
    }
}
