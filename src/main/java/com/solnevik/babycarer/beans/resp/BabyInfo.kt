/*
 * Holds a response's list of baby records, with the serialized key headimgurl filling headImgUrl.
 * Each record also passes through an Android Parcel, where writeToParcel and Creator must handle
 * fields in the same order.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BabyInfo(
    val detailData: List<BabyData>? = emptyList()
) {
    @Serializable
    data class BabyData(
        val id: Long,
        val birthday: String?,
        var isSelect: Boolean = false,
        val name: String?,
        val sex: Int = 1,
        @SerialName("headimgurl")
        val headImgUrl: String?
    ): Parcelable {


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(birthday)
            // Parcel has no boolean write here, so true is stored as 1; reading treats any nonzero
            // as true.
            parcel.writeInt(if (isSelect) 1 else 0)
            parcel.writeString(name)
            parcel.writeInt(sex)
            parcel.writeString(headImgUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<BabyData> {
            override fun createFromParcel(parcel: Parcel): BabyData {
                // The reads follow writeToParcel's order exactly, and reordering either side would
                // shift every later field.
                return BabyData(
                    id = parcel.readLong(),
                    birthday = parcel.readString(),
                    isSelect = parcel.readInt() != 0,
                    name = parcel.readString(),
                    sex = parcel.readInt(),
                    headImgUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BabyData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BabyData> = Creator()
        }
    }
}
