package com.solnevik.babycarer.beans.resp

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FeedDetailData(
    val time: String = "",
    val yearTime: String = "",
    val dataNum: Double = 0.0,
    val num: Double = 0.0,
    val type: Int=0,
    val typeData: List<FeedTypeData> = listOf(),
    val todayData: List<TodayData> = listOf()
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in Creator.createFromParcel field for field. Each list
     * is written as its size, then its elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(yearTime)
        parcel.writeDouble(dataNum)
        parcel.writeDouble(num)
        parcel.writeInt(type)
        parcel.writeInt(typeData.size)
        typeData.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(todayData.size)
        todayData.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    class Creator : Parcelable.Creator<FeedDetailData> {
        override fun createFromParcel(parcel: Parcel): FeedDetailData {
            // The fields are non-null Strings, so a parcel written by this class never holds null
            // here.
            val  time= parcel.readString()!!
            val  yearTime= parcel.readString()!!
            val  dataNum= parcel.readDouble()
            val  num= parcel.readDouble()
            val type=parcel.readInt()
            val typeDataSize=parcel.readInt()
            val typeData= ArrayList<FeedTypeData>(typeDataSize)
            // Reads exactly the count written before the list, so the next read lands on
            // todayData's size.
            repeat(typeDataSize) {
                typeData.add(FeedTypeData.CREATOR.createFromParcel(parcel))
            }
            val todayDataSize=parcel.readInt()
            val todayData= ArrayList<TodayData>(todayDataSize)
            repeat(todayDataSize) {
                todayData.add(parcelableCreator<TodayData>().createFromParcel(parcel))
            }
            return FeedDetailData(time,yearTime,dataNum,num,type,typeData,todayData)
        }

        override fun newArray(size: Int): Array<FeedDetailData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedDetailData> = Creator()
    }

}
