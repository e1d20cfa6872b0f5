// Stands in for TTNet's default app dependency (com.bytedance.ttnet.cronet.BizDefaultCronetDepend), for the JSON helper the config builders call.
package com.bytedance.ttnet.cronet

object BizDefaultCronetDepend {
    /** Appends the hosts as quoted JSON strings joined by commas. */
    @JvmStatic
    fun constructJsonArray(items: List<String>?, builder: StringBuilder): StringBuilder {
        items?.joinTo(builder, ",") { "\"$it\"" }
        return builder
    }
}
