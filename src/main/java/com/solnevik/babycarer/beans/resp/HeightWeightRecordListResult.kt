/*
 * Holds a serializable list of detail records plus a total count; each record carries feed entries
 * with a value, type and level, and can report whether any level is extreme.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class HeightWeightRecordListResult(
    val detailData: List<DetailData>,
    val totalCount: Int
) {

    @Serializable
    data class DetailData(
        val code: String,
        val dataEvaluation: String,
        val time: Long,
        val feedData: List<FeedData>,
        val feedModel: MainDataResult.DetailData
    ) {
        /**
         * Returns true at the first feed entry whose level is exactly -2 or 2; a level of 3 does
         * not count, and an empty feedData gives false.
         */
        fun hasExtremeLevel(): Boolean {
            for (e in feedData) {
                if (e.level == -2 || e.level == 2) {
                    return true
                }
            }
            return false
        }
    }

    @Serializable
    data class FeedData(
        val dataNum: Double,
        val type: Int,
        val typeName: String,
        val level: Int
    )
}
