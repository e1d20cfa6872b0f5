// Stands in for Aliyun SLS's upload callback (com.aliyun.sls.android.producer.LogProducerCallback).
package com.aliyun.sls.android.producer

interface LogProducerCallback {
    fun onCall(resultCode: Int, reqId: String?, errorMessage: String?, logBytes: Int, compressedBytes: Int)
}
