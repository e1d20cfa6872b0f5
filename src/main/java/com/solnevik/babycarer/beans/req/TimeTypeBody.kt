/*
 * Serializable request body holding a single integer timeType for kotlinx.serialization encoding.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class TimeTypeBody(
    val timeType: Int,
)
