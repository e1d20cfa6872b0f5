/*
 * Serializable payload pairing a Long vaccineId with an Int numId.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CancelCompleteVaccineBody(
    val vaccineId: Long,
    val numId: Int
)
