// Stands in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig).
package com.umeng.socialize

object PlatformConfig {
    var weixinAppId: String? = null
        private set
    var weixinFileProvider: String? = null
        private set

    @JvmStatic
    fun setWeixin(appId: String, appSecret: String) {
        weixinAppId = appId
    }

    @JvmStatic
    fun setWXFileProvider(authority: String) {
        weixinFileProvider = authority
    }
}
