/*
 * Holds a decoded family-sharing response; absent isAdmin, num and userData fall back to false,
 * zero and an empty list.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class FamilyResult(
    val familySharingCode: String?,
    val isAdmin: Boolean = false,
    val num: Int = 0,
    val userData: List<UserData> = emptyList()
) {
    /**
     * These fields have no defaults, so decoding with default Json settings needs each key
     * present, even when its value is null.
     */
    @Serializable
    data class UserData(
        val headimgurl: String?,
        val id: String?,
        val nickName: String?,
        val joinTime: String?
    ) {
        // Serialized, but not part of copy/equals/hashCode/toString
        var isAdmin: Boolean = false
    }
}
