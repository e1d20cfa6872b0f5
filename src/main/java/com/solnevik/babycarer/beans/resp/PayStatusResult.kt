/*
 * Serializable response with one flag, isPay, that decodes as false when absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PayStatusResult(
    val isPay: Boolean = false,
)
