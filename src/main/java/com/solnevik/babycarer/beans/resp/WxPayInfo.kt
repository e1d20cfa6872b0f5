package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 微信支付所需信息
 */
@Serializable
data class WxPayInfo(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    @SerialName("package")
    val pkg: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null
)
