// Stands in for Aliyun SLS's log record (com.aliyun.sls.android.producer.Log).
package com.aliyun.sls.android.producer

class Log {
    private val contents = LinkedHashMap<String, String>()

    fun putContent(key: String, value: Any?) {
        contents[key] = value.toString()
    }

    fun getContent(): Map<String, String> = contents
}
