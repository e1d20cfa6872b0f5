// Stands in for AndroidVideoCache's request headers contract (com.danikula.videocache.headers.HeaderInjector).
package com.danikula.videocache.headers

interface HeaderInjector {
    fun addHeaders(url: String): Map<String, String>
}
