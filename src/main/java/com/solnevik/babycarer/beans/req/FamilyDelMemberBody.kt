/*
 * Kotlinx-serializable body pairing a nullable userId with a non-null familySharingCode.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class FamilyDelMemberBody(
    val userId: String?,
    val familySharingCode: String
)
