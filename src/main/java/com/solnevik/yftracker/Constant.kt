/*
 * Holds the default server address and two endpoint path strings.
 */
package com.solnevik.yftracker

internal object Constant {
    var BASE_URL = "https://analytics.example"
    val STS_METHOD = "/api/app/sls/sts"
    val ACTIVE_APP = "/api/app/data/report/protobuf"

    fun getBaseUrl(): String {
        val hostUrl = YfTrackerSDKImpl.mYfSDKConfig?.hostUrl
        // A missing config or a null or empty hostUrl falls back to BASE_URL.
        return if (hostUrl.isNullOrEmpty()) {
            BASE_URL
        } else hostUrl

    }


}
