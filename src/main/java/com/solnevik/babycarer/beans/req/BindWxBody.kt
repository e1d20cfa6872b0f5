/*
 * Immutable kotlinx.serialization payload carrying an openId and unionId string pair.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class BindWxBody(
    val openId: String,
    val unionId: String,
)
