// Stands in for TTNet's obfuscated HttpClient proxy (com.bytedance.ttnet.d.c_2): without TTNet there is no proxy, so its port stays 0.
package com.bytedance.ttnet.d

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

class c_2 @Throws(IOException::class) constructor() {
    /** The proxy's port; 0 while none listens. */
    @JvmField
    var b = 0

    /** Whether the proxy thread was started. */
    @JvmField
    val c = AtomicBoolean(false)
}
