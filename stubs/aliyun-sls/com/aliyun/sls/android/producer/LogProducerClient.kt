// Stands in for Aliyun SLS's producer (com.aliyun.sls.android.producer.LogProducerClient): logs are kept in memory, none is sent, so no upload result is called back.
package com.aliyun.sls.android.producer

class LogProducerClient(val config: LogProducerConfig, val callback: LogProducerCallback?) {
    val logs = mutableListOf<Log>()

    @JvmOverloads
    fun addLog(log: Log, flush: Int = 0): LogProducerResult {
        synchronized(logs) { logs += log }
        return LogProducerResult.LOG_PRODUCER_OK
    }
}
