/*
 * A serializable result holding nullable code, title and config strings.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VipFreeImgResult(
    val code: String?,
    val title: String?,
    val config: String?
)
