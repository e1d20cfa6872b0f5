package com.solnevik.babycarer.beans

import kotlinx.serialization.Serializable

/**
 * The envelope of every answer of the app's server: status 1 is success; -1 (bad token) and 501 (no baby) are
 * acted on by CheckTokenInterceptor; any other status carries the reason in msg.
 */
@Serializable
data class BaseResult<T>(
    val status: Int = 0,
    val msg: String = "",
    val data: T? = null,
) {
    fun respIsFail(): Boolean = status != SUCCESS

    /** For callers that read data next: a failure, or a success without data. */
    fun isFailure(): Boolean = respIsFail() || data == null

    /**
     * The JvmName keeps this getter from clashing with isFailure() on the JVM.
     */
    @get:JvmName("isFailureValue")
    val isFailure: Boolean get() = isFailure()

    companion object {
        const val SUCCESS = 1
    }
}
