/*
 * Decodes a milk powder list response: the entries in detailData plus totalCount, which fall back
 * to an empty list and zero when absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MilkPowderResult(
    val detailData: List<DetailData> = listOf(),
    val totalCount: Int = 0
) {
    /**
     * Absent keys take the defaults below, and picture is the only field that also accepts null.
     */
    @Serializable
    data class DetailData(
        val expirationTime: Long = 0, //过期时间
        val id: Long = 0, //奶粉id
        val name: String = "", //奶粉名字
        val picture: String? = "", //奶粉图片
        val status: Int = 0, //状态
        val time: Long = 0 //拆封时间
    )
}
