/*
 * Holds a widget's per-baby snapshot: a baby's profile plus its latest diaper, nursing and sleep
 * entries. The classes decode through kotlinx.serialization and the nested ones also pass between
 * Android components as Parcelables. AllBabyData writes its four nullable children in a fixed
 * order, and its CREATOR reads them back in that order by delegating to the BabyData and Detail
 * creators. Parcel reads are positional, so every writeToParcel must match its createFromParcel
 * field for field.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Defaults to an empty list, so input without allBabyData still decodes to an empty result rather
 * than failing.
 */
@Serializable
data class WidgetBabyDataResult(
    val allBabyData: List<AllBabyData> = emptyList()
) {
    @Serializable
    data class AllBabyData(
        val babyData: BabyData? = null,
        val recentDiaper: Detail? = null,
        val recentNursing: Detail? = null,
        val recentSleep: Detail? = null
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Order is babyData, recentDiaper, recentNursing, recentSleep. For example, when only
         * recentSleep is set this writes 0, 0, 0, 1 and then the sleep Detail's fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
            if (babyData == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                babyData.writeToParcel(dest, flags)
            }

            if (recentDiaper == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                recentDiaper.writeToParcel(dest, flags)
            }

            if (recentNursing == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                recentNursing.writeToParcel(dest, flags)
            }

            if (recentSleep == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                recentSleep.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllBabyData> {
                override fun createFromParcel(parcel: Parcel): AllBabyData {
                    // Arguments are evaluated left to right, so each flag is read just before its
                    // own child's fields. The three Detail reads map by position to diaper,
                    // nursing and sleep.
                    return AllBabyData(
                        if (parcel.readInt() == 0) null else BabyData.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Detail.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Detail.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Detail.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<AllBabyData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Serializable
    data class BabyData(
        val id: Int = 0,
        val birthday: String = "",
        val name: String = "",
        val sex: Int = 0
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * birthday and name are non-null Strings, so the !! in createFromParcel holds for parcels
         * written here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(birthday)
            dest.writeString(name)
            dest.writeInt(sex)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BabyData> {
                override fun createFromParcel(parcel: Parcel): BabyData {
                    return BabyData(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                    )

                }

                override fun newArray(size: Int): Array<BabyData?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * typeName has no default, so kotlinx.serialization requires it in the input, while the other
     * fields fall back to their defaults.
     */
    @Serializable
    data class Detail(
        val dataNum: Float = 0f,
        val lastTime: Long  = 0L,
        val type: Int = 0,
        val typeName: String
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a float, then a long, an int and a string. createFromParcel reads them back in
         * that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(dataNum)
            dest.writeLong(lastTime)
            dest.writeInt(type)
            dest.writeString(typeName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(
                        parcel.readFloat(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
