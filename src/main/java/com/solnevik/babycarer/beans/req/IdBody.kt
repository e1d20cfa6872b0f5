/*
 * Serializable request body that carries one numeric id.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class IdBody(
    val id: Long,
)
