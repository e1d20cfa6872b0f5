/*
 * Holds two lists of knowledge categories that kotlinx.serialization can decode and Android can
 * pass between components through a hand-written Parcel format. Each list is written as a count
 * followed by its entries, and each entry as a long, a string and an int. The creators read these
 * back in the same order, so any change to the writers must be matched in the readers.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class KnowledgeTypesResult(
    val topType: List<Type> = emptyList(),
    val otherType: List<Type> = emptyList()
) : Parcelable {
    @Serializable
    data class Type(val id: Long = 0, val name: String = "", val sort: Int = 0) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeInt(sort)
        }

        override fun describeContents() = 0
        companion object CREATOR : Parcelable.Creator<Type> {
            /**
             * Fields are read in the order writeToParcel wrote them, and the non-null name means
             * the string slot is never null here.
             */
            override fun createFromParcel(parcel: Parcel) = Type(
                parcel.readLong(), parcel.readString()!!,
                parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<Type>(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(topType.size)
            topType.forEach { it.writeToParcel(this, flags) }
            writeInt(otherType.size)
            otherType.forEach { it.writeToParcel(this, flags) }
        }

    }

    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<KnowledgeTypesResult> {
        override fun createFromParcel(parcel: Parcel) = KnowledgeTypesResult(
            parcel.run {
                val array = mutableListOf<Type>()
                // This is the count written by writeToParcel: 2 means two Type records follow
                // before the otherType count, and 0 gives an empty list.
                val num = readInt()
                repeat(num) { array.add(Type.CREATOR.createFromParcel(this)) }
                array
            },
            parcel.run {
                val array = mutableListOf<Type>()
                val num = readInt()
                repeat(num) { array.add(Type.CREATOR.createFromParcel(this)) }
                array
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<KnowledgeTypesResult>(size)
    }
}
