/*
 * Serializable login request body: integer login type and sex, plus nullable profile and device
 * strings.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class LoginBody(
    val loginType: Int,
    val name: String?,
    val openId: String?,
    val sex: Int,
    val province: String?,
    val city: String?,
    val country: String?,
    val avatar: String?,
    val unionid: String?,
    val oaid: String?,
)
