/*
 * Serializable response pairing a sex code, defaulting to 1, with a list of per-month growth data
 * points.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class GrowthCurveResult(
    val sex: Int=1,
    val detailData:List<DetailData>
) {
    @Serializable
    data class DetailData(
        var dataNum: Float=0f,
        val month: Int=0,
    )

}
