package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

/**
 * 设置角色参数
 */
@Serializable
data class FamilyRolesBody(
    val familyRoles: String, // 关系
)
