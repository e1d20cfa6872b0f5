/*
 * Serializable request body of three device identifiers, each of which may be null.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class RepoActivateBody(
    val imei: String?,
    val oaid: String?,
    val androidId: String?,
)
