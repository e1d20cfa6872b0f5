/*
 * Holds deserialized detail entries and picks the first with type 1 or type 2, yielding null when
 * none matches.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VipConfigResult(
    val detailData: List<DetailData> = emptyList()
) {
    @Serializable
    data class DetailData(
        val delayTime: Int = 0,
        var durationTime: Long = 0,
        val id: Int = 0,
        val picture: String = "",
        val type: Int = 0
    )

    fun getDailyVip(): DetailData? {
        return detailData.firstOrNull { it.type == 1 }
    }

    fun getRetainVip(): DetailData? {
        return detailData.firstOrNull { it.type == 2 }
    }

    /**
     * JvmName keeps this getter from clashing on the JVM with getDailyVip.
     */
    val dailyVip: DetailData?
        @JvmName("dailyVipValue") get() = getDailyVip()

    /**
     * Same rename as above, here avoiding a clash with getRetainVip.
     */
    val retainVip: DetailData?
        @JvmName("retainVipValue") get() = getRetainVip()
}
