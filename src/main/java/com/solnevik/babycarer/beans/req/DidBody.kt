/*
 * Serializable request body holding one string field, did, for kotlinx.serialization.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class DidBody(
    val did: String
)
