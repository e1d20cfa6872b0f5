/*
 * Makes a feed category parcelable by hand. writeToParcel writes the type, the name, the entry
 * count and then each entry. CREATOR reads them back in that same order, rebuilding each entry
 * through FeedDetailData's creator.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** One category of FeedWeekDataResult: type is the category's representative record type, one entry a day. */
@Serializable
data class FeedCategoryData(
    val type: Int = 0,
    val typeName: String = "",
    val detailData: List<FeedDetailData> = listOf(),
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(typeName)
        parcel.writeInt(detailData.size)
        // Entries are written inline with no separator, so FeedDetailData must read exactly the
        // fields it writes.
        detailData.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedCategoryData> {
            override fun createFromParcel(parcel: Parcel): FeedCategoryData {
                val type = parcel.readInt()
                // A null name read back becomes an empty string.
                val typeName = parcel.readString().orEmpty()
                // The count written before the entries sizes the list; a count of 7 reads seven
                // entries.
                val detailData = List(parcel.readInt()) { FeedDetailData.CREATOR.createFromParcel(parcel) }
                return FeedCategoryData(type, typeName, detailData)
            }

            override fun newArray(size: Int): Array<FeedCategoryData?> = arrayOfNulls(size)
        }
    }
}
