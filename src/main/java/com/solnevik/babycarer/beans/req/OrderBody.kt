/*
 * Serializable request body with an id, a pay type and a nullable track source.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class OrderBody(
    val id: Int,
    val payType: Int,
    val trackSource: String?,
)
