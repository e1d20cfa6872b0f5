/*
 * Serializable holder pairing a top list of medal details with the same detail entries grouped by
 * type; absent fields decode as empty defaults.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MedalNewResult(
    val topData: List<MedalResult.DetailData> = emptyList(),
    val typeData: List<TypeData> = emptyList()
) {
    /**
     * One group: its id, code and name, plus the detail entries belonging to it.
     */
    @Serializable
    data class TypeData(
        val id: Long = 0,
        val code: String = "",
        val name: String = "",
        val detailData: List<MedalResult.DetailData> = emptyList()
    )
}
