/*
 * Serializable list of MedalResult entries plus a total count, both defaulting empty.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class TimeLineResult(
    val detailData: List<MedalResult.DetailData> = emptyList(),
    val totalCount: Int = 0,
)
