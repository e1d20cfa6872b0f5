/*
 * Holds trend data as four lists of time-grouped wrappers, each wrapper carrying a list of
 * DetailData records. All three classes can be decoded and encoded with kotlinx.serialization.
 * DetailData can also travel in an Android Parcel through a hand-written Creator, which reads
 * fields in exactly the order writeToParcel writes them.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in an empty list or value when a
 * key is missing from the input.
 */
@Serializable
data class FeedTrendResult(
    val wy: List<DataWrapper> = emptyList(),
    val hnb: List<DataWrapper> = emptyList(),
    val sm: List<DataWrapper> = emptyList(),
    val hd: List<DataWrapper> = emptyList()
) {
    @Serializable
    data class DataWrapper(
        val time: String = "",
        val yearTime: String = "",
        val detailData: List<DetailData> = emptyList()
    )

    @Serializable
    data class DetailData(
        val code: String = "", val content: String = "",
        val dataNum: Float = 0f,
        val time: Long = 0L,
        val endTime: Long = 0L,
        val extraOption: List<MainDataResult.ExtraOption> = emptyList(),
        val type: Int = 0,
        val typeName: String = "",
        val unit: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DetailData> = Creator()
        }

        /**
         * This reader mirrors writeToParcel field for field, so adding, removing or reordering a
         * field in one requires the same change in the other.
         */
        class Creator : Parcelable.Creator<DetailData> {
            override fun createFromParcel(parcel: Parcel): DetailData {
                // The properties are non-null, so a null string in the parcel throws here instead
                // of being accepted.
                val code:String=parcel.readString()!!
                val content:String=parcel.readString()!!
                val dataNum:Float=parcel.readFloat()
                val time:Long=parcel.readLong()
                val endTime:Long=parcel.readLong()
                // Count prefix: for example, 2 means the next two ExtraOption records are read one
                // after another.
                val extraOptionSize=parcel.readInt()
                val extraOption=List(extraOptionSize){
                    val extraOption = MainDataResult.ExtraOption.CREATOR.createFromParcel(parcel)
                    extraOption
                }
                val type:Int=parcel.readInt()
                val typeName:String=parcel.readString()!!
                val unit:String=parcel.readString()!!
                return DetailData(code,content,dataNum,time,endTime,extraOption,type,typeName,unit)
            }

            override fun newArray(size: Int): Array<DetailData?> {
                return arrayOfNulls(size)
            }
        }
        override fun describeContents(): Int {
            return 0
        }
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(code)
            out.writeString(content)
            out.writeFloat(dataNum)
            out.writeLong(time)
            out.writeLong(endTime)
            // The size goes first so the Creator knows how many ExtraOption records to read back.
            out.writeInt(extraOption.size)
            extraOption.forEach {
                it.writeToParcel(out,flags)
            }
            out.writeInt(type)
            out.writeString(typeName)
            out.writeString(unit)
        }
    }
}
