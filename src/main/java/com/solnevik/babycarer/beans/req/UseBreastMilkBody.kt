/*
 * Serializable request body with an id and an integer amount.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class UseBreastMilkBody(
    val id: Long,
    val amount: Int,
)
