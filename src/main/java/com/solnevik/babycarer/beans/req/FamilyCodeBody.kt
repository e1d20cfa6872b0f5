/*
 * Kotlinx-serializable body carrying one non-null familySharingCode string.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class FamilyCodeBody(val familySharingCode: String)
