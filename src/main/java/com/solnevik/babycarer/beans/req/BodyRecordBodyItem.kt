/*
 * Serializable record pairing a Float dataNum with a Long time and Int type.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BodyRecordBodyItem(
    val dataNum: Float,
    val time: Long,
    val type: Int,
)
