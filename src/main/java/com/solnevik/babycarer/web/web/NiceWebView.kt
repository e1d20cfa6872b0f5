/*
 * Builds a WebView with fixed settings: JavaScript and DOM storage on, pinch zoom without
 * on-screen controls, and debugging tied to the app's debuggable flag. It also offers helpers to
 * move the view between layouts and to tear it down. Below Android 6.0 it is created from a
 * context carrying a blank Configuration.
 */
package com.solnevik.babycarer.web.web

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

//低于 Android 6.0 时使用新建配置的 Context 创建 WebView
class NiceWebView(context: Context) :WebView(if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
    context.createConfigurationContext(Configuration())
} else {
    context
}){

    init {
        settings.apply {
            loadWithOverviewMode = false
            //保存表单数据
            @Suppress("DEPRECATION")
            saveFormData = true
            //是否支持缩放
            setSupportZoom(true)
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            builtInZoomControls = true
            //隐藏原生的缩放控件
            displayZoomControls = false
            cacheMode = WebSettings.LOAD_DEFAULT
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            //设置文本字体大小，默认为100
            textZoom = 100
            setInitialScale(100)
            //加载图片
            loadsImagesAutomatically = true

            // Remote content debugging is switched on only when the app is built with the
            // debuggable flag.
            setWebContentsDebuggingEnabled(context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

            userAgentString = "$userAgentString SleepHotel-1.1.1"
        }
    }

    // Detaches from any current parent first, because a view can have only one parent and addView
    // would throw otherwise.
    fun addTo(layout: ViewGroup){
        if(parent != null){
            (parent as? ViewGroup)?.removeView(this)
        }
        layout.addView(this)
    }

    // Detaches the view, stops loading and clears history and content before destroy; the view
    // must not be used after this call.
    fun release(){
        if(parent != null){
            val parentView: ViewGroup = parent as ViewGroup
            parentView.removeView(this)
        }
        stopLoading()
        clearHistory()
        clearView()
        removeAllViews()
        destroy()
    }

    companion object{
        var webView: NiceWebView? = null
    }
}
