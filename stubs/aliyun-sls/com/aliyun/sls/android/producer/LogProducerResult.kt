// Stands in for Aliyun SLS's result codes (com.aliyun.sls.android.producer.LogProducerResult).
package com.aliyun.sls.android.producer

enum class LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_SEND_UNAUTHORIZED,
    LOG_PRODUCER_PARAMETERS_INVALID;

    companion object {
        @JvmStatic
        fun fromInt(code: Int): LogProducerResult? = entries.getOrNull(code)
    }
}
