/*
 * Serializable record whose fields default to zero or false; only type is read-only.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class DetailData(
    var interval: Int = 0,
    var isOpen: Boolean = false,
    val type: Int = 0,
    var hour:Int = 0,
)
