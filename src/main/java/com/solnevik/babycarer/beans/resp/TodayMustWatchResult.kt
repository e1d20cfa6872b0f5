/*
 * Models the serializable response that carries a list of reading entries, with an empty list when
 * detailData is absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class TodayMustWatchResult(
    val detailData: List<DetailData> = listOf(),
) {
    /**
     * Any key missing from an entry decodes to the default declared below.
     */
    @Serializable
    data class DetailData(
        // 阅读Id
        val id: String = "",
        // 图片
        val listPicture: String = "",
        // 阅读标题
        val name: String = "",
        // 内容描述
        val listContent: String = "",
        // 阅读数
        val pv: Int = 0,
        // 发布时间
        val time: Long = 0L,
        // 链接地址
        val url: String = ""
    )
}
