package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/** A created order: payStr is WxPayInfo as JSON for payType 1, Alipay's order string otherwise. */
@Serializable
data class OrderResult(
    val orderNo: String = "",
    val payType: Int = 0,
    val payStr: String? = null,
)
