/*
 * Serializable response that pairs a total count with record entries; absent JSON keys fall back
 * to the defaults.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BreastMilkRecordResult(
    val totalCount: Int = 0,
    val detailData: List<DetailData> = emptyList(),
) {
    /**
     * Each entry's fields default to zero.
     */
    @Serializable
    data class DetailData(
        val id: Long = 0L,
        val time: Long = 0L,
        val expirationTime: Long = 0L,
        val remainingNum: Float = 0f,
        val totalNum: Float = 0f,
    )
}
