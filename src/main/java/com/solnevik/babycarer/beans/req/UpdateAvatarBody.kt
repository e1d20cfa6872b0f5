/*
 * Serializable request body pairing a baby id with a URL string.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAvatarBody(
    val babyId: Long,
    val url: String,
)
