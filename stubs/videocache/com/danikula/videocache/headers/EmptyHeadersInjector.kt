// Stands in for AndroidVideoCache's no extra headers (com.danikula.videocache.headers.EmptyHeadersInjector).
package com.danikula.videocache.headers

class EmptyHeadersInjector : HeaderInjector {
    override fun addHeaders(url: String): Map<String, String> = emptyMap()
}
