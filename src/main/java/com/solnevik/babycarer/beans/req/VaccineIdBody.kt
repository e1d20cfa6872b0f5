/*
 * Serializable request body that carries exactly one vaccine id.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class VaccineIdBody(
    val vaccineId: Long,
)
