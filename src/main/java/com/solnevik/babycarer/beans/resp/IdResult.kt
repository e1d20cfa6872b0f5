/*
 * Serializable response wrapping one Long id, which has no default value.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class IdResult(
    val id: Long,
)
