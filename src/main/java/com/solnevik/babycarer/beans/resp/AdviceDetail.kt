package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * 建议详情
 */
@Serializable
data class AdviceDetail(
    val D1: String,
    val D2: String
)
