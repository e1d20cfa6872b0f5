// Stands in for TTNet's HTTP DNS settings (com.bytedance.ttnet.HttpDnsConfig).
package com.bytedance.ttnet

class HttpDnsConfig {
    @JvmField var enable = false
    @JvmField var domain: String? = null
    @JvmField var authId: String? = null
    @JvmField var authKey: String? = null
    @JvmField var httpdnsTimeout = 0
    @JvmField var localdnsTimeout = 0
    @JvmField var httpdnsPrefer = false
    @JvmField var enableAsyncHttpdns = false
    @JvmField var enableRaceDnsStaleCache = false
    @JvmField var enablePersistentHostCache = false
    @JvmField var persistentHostCacheCountLimit = 0
    @JvmField var persistentHostCacheWildCharHosts: List<String>? = null
    @JvmField var httpdnsWhiteListDomain: List<String>? = null
    @JvmField var httpdnsWhiteListRegex: List<String>? = null
    @JvmField var preloadBatchHosts: List<String>? = null
    @JvmField var httpdnsForbiddenWildcharHosts: List<String>? = null
    @JvmField var httpdnsBypassStrDomains: List<String>? = null
}
