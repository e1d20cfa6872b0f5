/*
 * Models a knowledge list result for kotlinx.serialization, where every field has a default, so
 * keys missing from decoded input become empty or zero.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class KnowledgeListResult(
    val detailData: List<DetailData> = listOf(),
    val totalCount: Int = 0
) {
    @Serializable
    data class DetailData(
        val id: String = "",
        val listContent: String = "",
        val listPicture: String = "",
        val name: String = "",
        val pv: Int = 0,
        val time: Long = 0,
        val url: String = ""
    )
}
