/*
 * Serializable status wrapper; isTure is true only for status 1, and status defaults to 0.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult(val status:Int = 0) {
    val isTure :Boolean
        get() = status == 1
}
