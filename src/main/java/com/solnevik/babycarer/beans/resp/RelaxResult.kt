/*
 * Models grouped relax items loaded through kotlinx.serialization, with every field defaulted so
 * missing JSON keys still deserialize. Each group offers a view of its items that hides VIP-only
 * entries from non-VIP users. Items can be passed between Android components as Parcelables, and
 * they carry a mutable volume and selection flag.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import unnamed.AppUtils

@Serializable
data class RelaxResult(
    val groupData: List<GroupData> = emptyList()
) {

    @Serializable
    data class GroupData(
        val detailData: List<DetailData> = emptyList(),
        val id: Long = 0L,
        val name: String = "",
        val sort: Int = 0,
    ) {
        // VIP items are hidden unless the current user is a VIP
        val filterDetailData: List<DetailData> get() {
            // The VIP check runs on every read, so the result follows the user's current status
            // and is never cached.
            return if (AppUtils.isVipUser()) {
                detailData
            } else {
                detailData.filter {
                    !it.isVip
                }
            }
        }
    }

    @Serializable
    data class DetailData(
        val id: Long = 0L,
        val name: String = "",
        val picture: String = "",
        val selectPicture: String = "",
        val sort: Int = 0,
        val time: Long = 0L,
        val url: String = "",
        val isVip: Boolean = false,
        var volume: Int = 100,
    ) : Parcelable {
        /**
         * Declared in the body, so isSelected is left out of equals, hashCode, copy and the
         * parcel; an unparceled item always starts unselected.
         */
        var isSelected: Boolean = false

        fun canPlay(): Boolean {
            // Non-VIP items are always playable; VIP items only for VIP users.
            return !isVip || AppUtils.isVipUser()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel data is positional, so this write order must match the read order in
         * createFromParcel field for field.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeLong(id)
                writeString(name)
                writeString(picture)
                writeString(selectPicture)
                writeInt(sort)
                writeLong(time)
                writeString(url)
                // The Boolean travels as an int, 1 or 0, and is read back as true for any non-zero
                // value.
                writeInt(if (isVip) 1 else 0)
                writeInt(volume)
            }
        }

        companion object{
            @JvmField
            val CREATOR: Parcelable.Creator<DetailData> = object : Parcelable.Creator<DetailData>{
                override fun createFromParcel(parcel: Parcel): DetailData {
                    parcel.run {
                        return DetailData(
                            id = readLong(),
                            name = readString()!!,
                            picture = readString()!!,
                            selectPicture = readString()!!,
                            sort = readInt(),
                            time = readLong(),
                            url = readString()!!,
                            isVip = readInt() != 0,
                            volume = readInt(),
                        )
                    }
                }

                override fun newArray(size: Int): Array<DetailData?> {
                    return arrayOfNulls(size)
                }

            }
        }

    }

}
