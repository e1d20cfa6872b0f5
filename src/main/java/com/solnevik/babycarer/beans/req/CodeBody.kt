/*
 * Serializable wrapper that encodes a single string as its code field.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CodeBody(
    val code:String
)
