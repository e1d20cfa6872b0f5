package unnamed

import android.webkit.WebViewClient

/** 应用内网页的 WebViewClient 基类 */
open class BaseWebViewClient : WebViewClient()
