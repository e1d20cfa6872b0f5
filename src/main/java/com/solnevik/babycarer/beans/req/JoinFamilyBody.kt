/*
 * Serializable request body pairing a family sharing code with a role value.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class JoinFamilyBody(
    val familySharingCode: String, // 分享码
    val familyRoles: String, // 关系
)
