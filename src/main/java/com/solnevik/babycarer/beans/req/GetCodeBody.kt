/*
 * Serializable request body holding a phone number and its area code.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class GetCodeBody(
    val phone: String,
    val areaCode: String,
)
