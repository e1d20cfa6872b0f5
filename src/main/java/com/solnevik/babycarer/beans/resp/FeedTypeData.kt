/*
 * Holds one feed type's id, name and two double amounts, made serializable by kotlinx and
 * parcelable by hand, with its own equals and hashCode.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FeedTypeData(
    val type:Int = 0,
    val typeName:String = "",
    val dataNum:Double = 0.0,
    val num:Double = 0.0
):Parcelable{
    override fun describeContents(): Int  = 0

    /**
     * Writes type, typeName, dataNum and num in that order. createFromParcel reads them back in
     * the same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeString(typeName)
        dest.writeDouble(dataNum)
        dest.writeDouble(num)
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + typeName.hashCode()
        result = 31 * result + dataNum.hashCode()
        result = 31 * result + num.hashCode()
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedTypeData) return false

        if (type != other.type) return false
        if (typeName != other.typeName) return false
        // compareTo makes NaN equal to NaN and 0.0 differ from -0.0, which matches the
        // Double.hashCode used above.
        if (dataNum.compareTo(other.dataNum) != 0) return false
        if (num.compareTo(other.num) != 0) return false

        return true
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android's Parcel looks for the
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FeedTypeData> = Creator()
    }

    class Creator : Parcelable.Creator<FeedTypeData> {
        override fun createFromParcel(parcel: Parcel): FeedTypeData {
            // The !! throws if readString returns null.
            return FeedTypeData(parcel.readInt(), parcel.readString()!!, parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<FeedTypeData?> {
            return arrayOfNulls(size)
        }
    }
}
