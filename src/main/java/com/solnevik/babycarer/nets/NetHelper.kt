/*
 * Lazily builds one shared OkHttp client and one Retrofit instance for the app's API, and passes
 * crash reports on to the Umeng crash manager. The client collects a map of device, channel,
 * locale and analytics values once, then chains four interceptors. The common-params interceptor
 * receives that map and a callback that rewrites the timestamp and distinct id. Retrofit reuses
 * the same client, AppConfig's base URL and a lenient kotlinx JSON converter.
 */
package com.solnevik.babycarer.nets

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.umeng.commonsdk.internal.crash.UMCrashManager
import com.solnevik.babycarer.App
import com.solnevik.babycarer.configs.AppConfig
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import unnamed.Analytics
import unnamed.CommonParamsInterceptor
import unnamed.LeadingInterceptor
import unnamed.TrailingInterceptor
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

object NetHelper {

    /**
     * This is a Lazy rather than a delegated property, so callers read .value. Every map entry is
     * fixed on first access except those the callback below writes again.
     */
    val okHttpClient = lazy {
        val ua = ConcurrentHashMap<String, String>()

        val pos = Resources.getSystem().configuration
        val uiSize = pos.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // Only the LARGE and XLARGE screen-size buckets count as a tablet. A device reporting
        // NORMAL gets "PHONE".
        val device = if (uiSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) "PAD" else "PHONE"

        ua["Cid"] = "Vendor_Android"
        ua["Av"] = "1.1.1"
        ua["Oudid"] = AppConfig.DEVICE_ID
        ua["Did"] = AppConfig.DEVICE_ID
        ua["Cc"] = "Cc"
        ua["Lang"] = "cn"
        ua["Chn"] = AppConfig.CHANNEL
        // Seconds since the epoch, truncated. For example, 1700000000123 ms becomes "1700000000".
        ua["T"] = (System.currentTimeMillis() / 1000).toString()
        ua["IMEI"] = AppConfig.CONFIG.getString("imei") ?: "null-imei"
        ua["DT"] = device
        ua["OAID"] = AppConfig.CONFIG.getString("oaid") ?: ""

        // Uses whole hours of the raw offset, so daylight saving is ignored and fractions are
        // dropped. UTC+5:30 is 19800000 ms, which gives "5".
        ua["TimeZone"] = (TimeZone.getDefault().rawOffset / 1000 / 60 / 60).toString()

        ua["tdDid"] = Analytics.thinkingSdk?.deviceId ?: ""
        ua["gyModel"] = Build.MODEL

        // Interceptors run in the order they are added, so the common params are written before
        // CheckTokenInterceptor sees the request.
        OkHttpClient.Builder()
            .callTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(LeadingInterceptor())
            .addInterceptor(CommonParamsInterceptor(ua) { map ->
                map["T"] = (System.currentTimeMillis() / 1000).toString()
                map["DistinctId"] = Analytics.thinkingSdk?.distinctId ?: ""
            })
            .addInterceptor(CheckTokenInterceptor())
            .addInterceptor(TrailingInterceptor())
            .build()
    }

    /**
     * Unknown keys are skipped, nulls may be left out when encoding, and bad or null input for a
     * field with a default falls back to that default.
     */
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
        coerceInputValues = true
    }

    /**
     * The first access here also forces creation of the OkHttp client.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(okHttpClient.value)
            .baseUrl(AppConfig.BASE_URL)
            .apply {
                addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            }
            .build()
    }

    fun reportCrash(e: Throwable) {
        UMCrashManager.reportCrash(App.context, e)
    }
}
