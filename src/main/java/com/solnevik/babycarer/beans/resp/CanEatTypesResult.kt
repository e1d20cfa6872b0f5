/*
 * Response model for a list of entries, decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CanEatTypesResult(
    val detailData: List<DetailData> = emptyList()
) : Parcelable {
    /**
     * Each field has a default, so an entry still decodes when its key is absent.
     */
    @Serializable
    @Parcelize
    data class DetailData(
        val id: Long = 0,
        val name: String = "",
        val sort: Int = 0,
        val picture: String = "",
    ) : Parcelable
}
