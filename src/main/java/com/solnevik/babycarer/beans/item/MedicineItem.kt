/*
 * Holds one medicine entry whose amount is stored as separate whole-number text, decimal text and
 * unit. It can be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, with a presence flag written
 * before id.
 */
package com.solnevik.babycarer.beans.item

import android.os.Parcel
import android.os.Parcelable

data class MedicineItem(
    var name: String = "",
    var dataNum: String? = null,
    var decimalPoint: String? = null,
    var unit: String? = null,
    var id: Long? = null,
    val hint: String = ""
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedicineItem> = Creator()
    }

    class Creator : Parcelable.Creator<MedicineItem> {
        override fun createFromParcel(parcel: Parcel): MedicineItem {
            return MedicineItem(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MedicineItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Joins the whole and decimal text before parsing, so "2" and ".5" give 2.5. A null or empty
     * dataNum gives null.
     */
    fun mergeDataNum() = if (dataNum.isNullOrEmpty()) null else "$dataNum$decimalPoint".toDouble()

    fun textColor(): Int {
        return 2131099741
    }

    /**
     * Returns the given label when no amount is set, or when the amount is exactly "0" with ".0".
     * Otherwise it returns number, decimal and unit joined, e.g. "2.5ml".
     */
    fun text(text: String = "本次用量") =
        if (dataNum.isNullOrEmpty() || dataNum == "0" && decimalPoint == ".0") text else "$dataNum$decimalPoint$unit"


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(dataNum)
        out.writeString(decimalPoint)
        out.writeString(unit)
        // The 0/1 flag lets createFromParcel tell a null id apart from a stored long.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(id!!)
        }
        out.writeString(hint)
    }

}
