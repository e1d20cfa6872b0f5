/*
 * Hosts one web page in a WebView and bridges that page to native features. Launcher.start passes
 * the URL and title as intent extras. initViews sets up the title bar and attaches webClient and
 * chromeClient to the lazily created NiceWebView, and initListeners loads the start URL. The
 * clients must be attached before the load for the first navigation to pass through them.
 * webClient intercepts some link schemes and protocol URLs, and chromeClient turns JS prompt
 * messages marked with __invoke__ into commands such as sharing, tracking or user-info requests,
 * answering each through its JsPromptResult. Share outcomes arrive later and are posted back to
 * the page after a delay through ShareResultRunnable.
 */
package com.solnevik.babycarer.web

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.solnevik.babycarer.base.ViewBindingActivity
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.nets.Repo
import com.solnevik.babycarer.web.web.NiceWebView

import org.json.JSONObject

import unnamed.ActivityWebBinding
import unnamed.ShareResultRunnable
import unnamed.ViewUtils
import unnamed.AppUtils
import unnamed.BaseWebChromeClient
import unnamed.BaseWebViewClient
import unnamed.onClick

class WebActivity : ViewBindingActivity<ActivityWebBinding>() {
    /**
     * Builds the launch intent; a null or empty URL starts nothing.
     */
    object Launcher {
        fun start(context: Context, url: String?, title: String?) {
            if (url.isNullOrEmpty()) {
                return
            }
            context.startActivity(
                Intent(context, WebActivity::class.java)
                    .putExtra(EXTRA_URL, url)
                    .putExtra(EXTRA_TITLE, title).apply {
                        // isFull comes from the URL query: ?isFull=true or ?isFull=TRUE gives
                        // true, while isFull=1 or a missing parameter gives false, because
                        // String.toBoolean only accepts "true" ignoring case.
                        val isFull = Uri.parse(url).getQueryParameter("isFull")
                        if (isFull.isNullOrEmpty()) {
                            putExtra(EXTRA_IS_FULL, false)
                        } else {
                            putExtra(EXTRA_IS_FULL, isFull.toBoolean())
                        }
                    }
            )
        }
    }


    /**
     * Read once from the launch intent; null if the activity was started without these extras.
     */
    private val url by lazy { intent.getStringExtra(EXTRA_URL) }
    private val title by lazy { intent.getStringExtra(EXTRA_TITLE) }
    //隐藏标题
    private val isFull by lazy { intent.getBooleanExtra(EXTRA_IS_FULL, false) }

    /**
     * Created on first access; onDestroy releases it.
     */
    val webView by lazy { NiceWebView(this) }

    private fun isSameHostAsStart(pageUrl: String?): Boolean {
        val pageHost = pageUrl?.let { Uri.parse(it).host } ?: return false
        return pageHost == url?.let { Uri.parse(it).host }
    }


    override fun initData() {
    }

    private val webClient = object : BaseWebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {

            // 限制页面中点击的scheme
            if (url.isNullOrEmpty()) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // A URL containing any of these substrings anywhere, not only in its scheme, goes to
            // the system as an ACTION_VIEW intent. If no app can open it, the exception is printed
            // and the URL is still consumed, so the WebView never tries to load it.
            if (url.contains("sinaweibo") || url.contains("weixin") || url.contains("xhs")) {
                val context = this@WebActivity
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)


                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }

            if (url == "protocol://getfilecode#filecodecallback") {
                return true
            }
            if (url == "protocol://back") {
                finish()
                return true
            }
            // URLs with this prefix are swallowed without any action.
            if (url.startsWith("ylmjld")) {
                return true
            }
            // Every other URL is loaded into the same WebView before the base client's result is
            // returned.
            view.loadUrl(url)
            return super.shouldOverrideUrlLoading(view, url)
        }


        // Only delegates to the base class and does not run the scheme checks above itself.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }


    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_IS_FULL = "extra_is_full"

        fun start(context: Context, url: String?, title: String?) = Launcher.start(context, url, title)

        fun jumpInner(context: Context, url: String?, title: String?) = Launcher.start(context, url, title)

        /**
         * With no current user the prompt is cancelled. Otherwise it is confirmed with a Gson JSON
         * object holding user id, device id, fixed client fields, the VIP flag and the token. A
         * null promptResult makes both branches do nothing.
         */
        fun confirmUserInfo(promptResult: android.webkit.JsPromptResult?) {
            val u = AppUtils.getCurrentUser() ?: run {
                promptResult?.cancel()
                return
            }
            val jsonData = hashMapOf(
                "userId" to u.id,
                "deviceId" to AppConfig.DEVICE_ID,
                "cid" to "Example_Android",
                "version" to "1.1.1",
                "isVip" to u.isVip,
                "token" to u.token,
            )
            promptResult?.confirm(com.google.gson.Gson().toJson(jsonData))
        }

        /**
         * A null or empty callback name sends nothing. Otherwise the result is posted to the main
         * thread 300 ms later through ShareResultRunnable, which keeps the activity referenced
         * until it runs.
         */
        fun notifyShareResult(activity: WebActivity, cb: String?, success: Boolean) {
            if (!cb.isNullOrEmpty()) {
                Handler(Looper.getMainLooper()).postDelayed(
                    ShareResultRunnable(
                        activity,
                        cb,
                        success
                    ), 300
                )
            }
        }
    }


    override fun initViews() {
        // Recomputed from the start URL's query with the same parsing rule as Launcher, instead of
        // reading the isFull extra.
        val isFull = Uri.parse(url).getQueryParameter("isFull")?.toBoolean() ?: false
        ViewUtils.setupStatusBar(this)
        // Only when the title bar is shown does the layout fit system windows and the title bar
        // get top padding equal to the status bar inset.
        if (!isFull) {
            binding.layout.fitsSystemWindows = true
            // 标题栏让出状态栏高度
            ViewCompat.setOnApplyWindowInsetsListener(binding.titleBar) { view, insets ->
                view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                // The insets are returned unconsumed so other views still receive them.
                insets
            }
        }
        binding.ivBack.onClick {
            finish()
        }
        binding.titleBar.visibility = if (!isFull) View.VISIBLE else View.GONE
        binding.tvTitle.text = title
        webView.webViewClient = webClient
        webView.webChromeClient = chromeClient
        // Transparent, so the container behind it shows until the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.addTo(binding.webContainer)

    }

    override fun createBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Without a start URL nothing is loaded and the page stays blank.
        if (url.isNullOrEmpty()) {
            return
        }

        webView.loadUrl(url!!)

    }

    val chromeClient = object : BaseWebChromeClient() {

        override fun onJsPrompt(
            view: WebView?,
            url: String?,
            message: String?,
            defaultValue: String?,
            result: android.webkit.JsPromptResult?
        ): Boolean {
            // Only messages containing the marker are bridge calls; all other prompts go to the
            // default handling.
            if (message.isNullOrEmpty() || !message.contains("__invoke__")) {
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }


            // Stripping the marker leaves JSON such as {"cmd":"track","args":{"event":"e1"}}.
            // Malformed JSON is caught below, and true is returned without answering result.
            val encryptedData = message.replace("__invoke__", "")
            try {
                val json = JSONObject(encryptedData)
                val cmd = json.optString("cmd")
                // optString returns an empty string for a missing key, so a payload without cmd is
                // reported handled and nothing else happens.
                if (cmd.isNullOrEmpty()) {
                    return true
                }
                val args = json.optJSONObject("args")
                // Unknown commands reach the empty else branch and are reported handled without an
                // answer.
                when (cmd) {
                    "shareImg" -> shareImage(args, result)

                    "shareWeb" -> shareWeb(args, result)

                    "updateTarget" -> {
                        result?.confirm("success")
                    }

                    "updateUserInfo" -> {
                        // The answer is sent only when Repo.updateUser invokes its callback, so
                        // the page waits for that update.
                        Repo.updateUser {
                            result?.confirm()
                        }
                    }

                    "updateReplenishSignCard" -> {
                        result?.confirm("success")
                    }

                    "startPay" -> {
                        // Missing args or an empty goodsId return without confirming the prompt.
                        if (args == null) {
                            return true
                        }
                        val goodsId = args.optString("goodsId")
                        if (goodsId.isNullOrEmpty()) {
                            return true
                        }
                        var callback = args.optString("callback")
                        result?.confirm("success")

                    }

                    "showToast" -> {
                        val msg = args?.optString("msg")
                        result?.confirm("success")
                    }

                    "fetchUserInfo" -> {
                        // User data, including the token, goes only to pages on the same host as
                        // the start URL. The prompt's url argument takes precedence over the
                        // WebView's current url.
                        if (isSameHostAsStart(url ?: view?.url)) {
                            confirmUserInfo(result)
                        } else {
                            result?.cancel()
                        }
                    }

                    "getScreenMode" -> {
                        // Returns "1" only when night mode is set to yes; any other value,
                        // including undefined, returns "0".
                        val isLightModel = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
                        result?.confirm(if (isLightModel) "0" else "1")
                    }

                    "track" -> {
                        if (args == null) {
                            return true
                        }

                        val event = args.optString("event")
                        val label = args.optString("label")
                        // An empty event is confirmed without tracking; a non-empty label selects
                        // the labelled tracking call.
                        if (event.isNullOrEmpty()) {
                            result?.confirm("success")
                            return true
                        }
                        if (!label.isNullOrEmpty()) {
                            AppUtils.trackEventWithLabel(event, label)
                        } else {
                            AppUtils.trackEvent(event)
                        }
                        result?.confirm("success")
                    }

                    "finishPage" -> {
                        // The prompt is confirmed before finish so the page gets its answer before
                        // the activity closes.
                        result?.confirm("success")
                        finish()
                    }

                    else -> {

                    }
                }


                return true
            } catch (e: Exception) {

            }

            return true

        }

        override fun onClose() {
            // 不处理
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
        }
    }

    //分享图片
    fun shareImage(args: JSONObject?, result: android.webkit.JsPromptResult?) {
        // Null args return without answering the prompt. Unknown platform names fall back to QQ.
        // Any exception while building or starting the share is swallowed. Success is confirmed at
        // once whatever the share outcome, which reaches the page later only through
        // notifyShareResult.
        if (args == null) {
            return
        }
        try {
            val platform = args.optString("platform")
            val imageUrl = args.optString("image")
            val callbackName = args.optString("callback")
            val platformType = when (platform) {
                "wx" -> SHARE_MEDIA.WEIXIN
                "wx_timeline" -> SHARE_MEDIA.WEIXIN_CIRCLE
                "qq" -> SHARE_MEDIA.QQ
                "qzone" -> SHARE_MEDIA.QZONE
                else -> SHARE_MEDIA.QQ
            }
            val umImage = UMImage(this, imageUrl)
            val shareAction = ShareAction(this).setPlatform(platformType).withMedia(umImage)
            // Loading is shown on start and hidden on every final callback; cancel hides it but
            // sends no result to the page.
            shareAction.setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                    showLoading()
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                    hideLoading()
                    notifyShareResult(this@WebActivity, callbackName, true)
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    hideLoading()
                    notifyShareResult(this@WebActivity, callbackName, false)
                }

                override fun onCancel(share_media: SHARE_MEDIA) {
                    hideLoading()
                }
            })
            shareAction.share()
        } catch (e: Throwable) {
        }
        result?.confirm("success")


    }

    //分享链接
    fun shareWeb(args: JSONObject?, result: android.webkit.JsPromptResult?) {
        // Null args return without answering. Unknown platforms fall back to QQ, as in shareImage,
        // but here there is no try block and no loading indicator. The title is used both as share
        // text and as the UMWeb title.
        if (args == null) {
            return
        }

        val platform = args.optString("platform")
        val title = args.optString("title")
        val description = args.optString("content")
        val image = args.optString("thumb_img")
        val web = args.optString("url")
        val callbackName = args.optString("callback")
        val umImage = UMImage(this, image)
        val umWeb = UMWeb(web).apply {
            setTitle(title)
            setThumb(umImage)
            setDescription(description)
        }
        val platformType = when (platform) {
            "wx" -> SHARE_MEDIA.WEIXIN
            "wx_timeline" -> SHARE_MEDIA.WEIXIN_CIRCLE
            "qq" -> SHARE_MEDIA.QQ
            "qzone" -> SHARE_MEDIA.QZONE
            else -> SHARE_MEDIA.QQ
        }
        ShareAction(this).withText(title)
            .setPlatform(platformType)
            .withMedia(umWeb)
            .setCallback(object : UMShareListener {
                // Only success and error reach the page; cancel and start do nothing.
                override fun onResult(share_media: SHARE_MEDIA) {
                    notifyShareResult(this@WebActivity, callbackName, true)
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    notifyShareResult(this@WebActivity, callbackName, false)
                }

                override fun onCancel(share_media: SHARE_MEDIA) {

                }

                override fun onStart(share_media: SHARE_MEDIA) {

                }
            }).share()
        // Confirmed right after share() is called, before any share callback fires.
        result?.confirm("success")

    }

    override fun onBackPressed() {
        // Back steps through the WebView history first and only closes the activity when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // The WebView is released before the base activity is destroyed.
        webView.release()
        super.onDestroy()
    }
}
