/*
 * Kotlinx serialization model for a weekly response holding five optional data items, each with
 * current and last-week figures plus detail rows; absent keys fall back to defaults.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * Each top-level item defaults to null, so a payload lacking any key still decodes.
 */
@Serializable
data class WeekFeedResult(
    val qw: DataItem? = null,
    val mrpw: DataItem? = null,
    val nfpw: DataItem? = null,
    val hnb: DataItem? = null,
    val sm: DataItem? = null
) {
    /**
     * Zero and empty defaults let partially filled items decode.
     */
    @Serializable
    data class DataItem(
        val type:Int = 0,
        val typeName:String = "",
        val num:Float = 0f,
        val dataNum:Float = 0f,
        val detailData: List<DetailData> = listOf(),
        val days: Int = 0,
        val lastWeekDays: Int = 0,
        val lastWeekDataNum:Float = 0f,
        val lastWeekNum:Float = 0f,
    )

    /**
     * Both time fields stay raw strings, with no parsing.
     */
    @Serializable
    data class DetailData(
        val dataNum:Float = 0f,
        val num:Float = 0f,
        val time:String = "",
        val yearTime:String = "",
    )
}
