/*
 * Deserializes a list of detail entries, each with nested multiple entries, and exposes three
 * getters that each look up one entry by an exact typeName string.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class TodayAdviceResult(
    val detailData: List<DetailData> = listOf(),
) {
    /**
     * Rescans the list on every access and returns the first match, or null when no entry has this
     * typeName.
     */
    val diaperData: DetailData?
        get() = detailData.find { it.typeName == "换尿布" }

    val milkData: DetailData?
        get() = detailData.find { it.typeName == "喂奶" }

    val sleepData: DetailData?
        get() = detailData.find { it.typeName == "睡眠" }

    @Serializable
    data class DetailData(
        val dataNum: Double,
        val typeName: String,
        val multipleData: List<MultipleData> = listOf(),
    )

    @Serializable
    data class MultipleData(
        val dataNum: Double,
        val num: Int,
        val unit: String?,
    )
}
