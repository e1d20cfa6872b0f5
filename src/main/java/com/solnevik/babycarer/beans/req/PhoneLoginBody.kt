/*
 * Serializable request body of an area code, phone and code, all non-null.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class PhoneLoginBody(
    val areaCode: String,
    val phone: String,
    val code: String,
)
