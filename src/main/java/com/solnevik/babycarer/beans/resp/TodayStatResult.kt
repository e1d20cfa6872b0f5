/*
 * Serializable response: a list of DetailData, each nesting MultipleData items; every property has
 * a default, so absent keys decode as empty or zero.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class TodayStatResult(
    val detailData: List<DetailData> = emptyList()
) {

    @Serializable
    data class DetailData(
        val dataNum: Float = 0f,
        val multipleData: List<MultipleData> = emptyList(),
        val num: Int = 0,
        val typeName: String = ""
    )

    @Serializable
    data class MultipleData(
        val dataNum: Float = 0f,
        val type: Int = 0,
        val typeName: String = ""
    )

}
