/*
 * Holds a decoded list response: a total count plus entries that can be both decoded and passed
 * between Android components as parcels.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to zero or empty; totalCount is stored
 * separately and can differ from the list size.
 */
@Serializable
data class CanEatListResult(
    val totalCount: Int = 0,
    val detailData: List<DetailData> = emptyList(),
) {
    /**
     * Parcelize generates the Parcelable code, so an entry fits in a Bundle.
     */
    @Serializable
    @Parcelize
    data class DetailData(
        val id: String = "",
        val listPicture: String = "",
        val name: String = "",
        val period1CanEat: Int = 0,
        val period2CanEat: Int = 0,
        val period3CanEat: Int = 0,
        val period4CanEat: Int = 0,
        val period4Month: Int = 0,
        val time: Long = 0,
        val url: String = "",
    ) : Parcelable
}
