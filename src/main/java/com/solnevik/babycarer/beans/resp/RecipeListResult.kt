/*
 * Models a recipe list response for kotlinx.serialization, pairing the decoded entries with a
 * separate total count.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class RecipeListResult(
    val detailData: List<DetailData> = emptyList(),
    val totalCount: Int = 0
) {
    /**
     * Every field has a default, so absent JSON keys decode to empty strings, empty lists or zero.
     */
    @Serializable
    data class DetailData(
        val id: String = "",
        val listContent: String = "",
        val listPicture: String = "",
        val name: String = "",
        val tags: List<String> = emptyList(),
        val time: Long = 0L,
        val url: String = ""
    )
}
