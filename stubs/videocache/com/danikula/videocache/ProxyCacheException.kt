// Stands in for AndroidVideoCache's error (com.danikula.videocache.ProxyCacheException).
package com.danikula.videocache

class ProxyCacheException @JvmOverloads constructor(message: String, cause: Throwable? = null) : Exception(message, cause)
