/*
 * Serializable request body wrapping a single string field named str.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class VoiceBody(
    val str: String,
)
