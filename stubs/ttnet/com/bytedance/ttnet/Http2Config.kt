// Stands in for TTNet's HTTP/2 settings (com.bytedance.ttnet.Http2Config).
package com.bytedance.ttnet

class Http2Config {
    @JvmField var pingKeepAliveEnabled = false
    @JvmField var pingKeepAliveInterval = 0
    @JvmField var pingProbeTimeout = 0
    @JvmField var pingKeepAliveHosts: List<String>? = null
    @JvmField var sessionCheckEnabled = false
    @JvmField var sessionCheckInterval = 0
    @JvmField var sessionCheckHosts: List<String>? = null
    @JvmField var preconnectUrls: Map<String, Int>? = null
}
