package com.solnevik.babycarer

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.Utils
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solnevik.babycarer.configs.AppConfig
import com.solnevik.babycarer.services.PushIntentService
import com.solnevik.yftracker.YfSDKConfig
import com.solnevik.yftracker.YfTrackerSdk
import cn.thinkingdata.android.ThinkingAnalyticsSDK
import com.tencent.mmkv.MMKV
import unnamed.Analytics
import unnamed.ConfigStore

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so the static accessors below work during the rest of onCreate and in
        // anything it starts.
        app = this
        Utils.init(this)
        // Must come before applyDarkMode, which reads defaultMMKV.
        MMKV.initialize(this)
        // Set before any screen is created, so the first screen already starts in the chosen mode.
        applyDarkMode()
        // The consent is asked once; on later starts the SDKs start with the app.
        if (ConfigStore.create("sp_config").prefs.getBoolean("is_agree_protocol", false)) {
            AppHelper.initSdks()
        }
    }

    /** The setting screen stores 0 follow the system, 1 light, 2 dark. */
    private fun applyDarkMode() {
        val mode = when (MMKV.defaultMMKV().getInt("dark_mode", 0)) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    companion object {
        /**
         * Reading any accessor before onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var app: App

        /**
         * Runs once, when the App class is loaded, before any SmartRefreshLayout can be built.
         */
        init {
            // Every SmartRefreshLayout in the app pulls and loads more through these.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        @JvmStatic
        fun getInstance(): App = app

        @JvmStatic
        fun instance(): Context = app

        val context: Context get() = app

        @get:JvmName("appContextValue")
        val appContext: Context get() = app

        @JvmStatic
        fun appContext(): Context = app

        @JvmStatic
        fun getAppContext(): Context = app

        /**
         * Created on first use; posts on it run on the main thread.
         */
        val appHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    }

    object AppHelper {
        fun getAppContext(): Context = app

        /**
         * What may start only once the user agreed to the privacy terms (SplashActivity calls it
         * then, and on each later start).
         */
        fun initSdks() {
            Analytics.thinkingSdk = ThinkingAnalyticsSDK.sharedInstance(app, "babycarer", null)
            // The client id comes back through PushIntentService, which binds it to the user.
            PushManager.getInstance().registerPushIntentService(app, PushIntentService::class.java)
            PushManager.getInstance().initialize(app)
            YfTrackerSdk.create().init(app, YfSDKConfig.instance(AppConfig.CHANNEL).setAppId("babycarer"))
        }
    }
}
