/*
 * Models detail records decoded from JSON with kotlinx.serialization and passed between Android
 * components as Parcelables. A DetailData owns lists of MultipleData and ExtraOption, and each
 * ExtraOption owns a list of Selected items. Writing a DetailData writes each nested list in
 * place, with its size first. Each hand-written Creator reads the fields back in exactly the order
 * writeToParcel wrote them, so both sides must change together. Two helpers on DetailData filter
 * the nested lists for display.
 */
package com.solnevik.babycarer.beans.resp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class MainDataResult (
    val detailData:List<DetailData> = emptyList()
){
    /**
     * Every field has a default, so a JSON object that leaves out any of them still decodes.
     */
    @Serializable
    data class DetailData(
        val code:String = "",
        val dataNum:Float = 0f,
        val isMultiple:Boolean = false,
        val multipleData:List<MultipleData> = emptyList(),
        val time:Long = 0L,
        val type:Int = 0,
        val typeName:String = "",
        val extraOption:List<ExtraOption> = emptyList(),
        val content: String = "",
        val unit:String = "",
        val familyRoles: String? = null, //记录人, not carried in the parcel
        val record: String = "", // the sentence a voice draft was read from, not carried in the parcel
    ):Parcelable{
        /**
         * kotlinx Transient keeps this out of JSON. It needs the default because decoding never
         * sets it.
         */
        @Transient
        var searchText: String = "" // the keyword a search found it by, not carried in the parcel

        /**
         * Flattens the selected items of every option whose mainType matches, keeping list order.
         * For example, options with mainType 1, 2, 1 holding 2, 1 and 3 items give 5 items for
         * mainType 1. No match gives an empty list.
         */
        fun getExtraItems(mainType:Int): List<ExtraOption.Selected>{
            val reslit = mutableListOf<ExtraOption.Selected>()
            extraOption.forEach {
                if (it.mainType == mainType){
                    reslit.addAll(it.selected)
                }
            }
            return reslit
        }

        /**
         * Keeps the content of entries whose type matches, skipping empty contents. No match gives
         * an empty list.
         */
        fun getImageUrls(imageType:Int): List<String>{
            val reslit = mutableListOf<String>()
            multipleData.forEach{
                if (it.type == imageType && it.content.isNotEmpty()){
                    reslit.add(it.content)
                }
            }
            return reslit
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field on the class, which is where Android
             * looks for it when unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DetailData> = Creator()
        }

        class Creator : Parcelable.Creator<DetailData> {
            override fun createFromParcel(parcel: Parcel): DetailData {
                // The reads must mirror writeToParcel field for field. A single extra or missing
                // read shifts every later value.
                val code = parcel.readString().toString()
                val dataNum = parcel.readFloat()
                val isMultiple = parcel.readInt() != 0
                val multipleData = mutableListOf<MultipleData>().apply {
                    // The size written before the list decides how many nested records are read.
                    // For example, a count of 2 reads two MultipleData records before the time
                    // field.
                    repeat(parcel.readInt()){
                        add(MultipleData.CREATOR.createFromParcel(parcel))
                    }
                }
                val time = parcel.readLong()
                val type = parcel.readInt()
                val typeName = parcel.readString().toString()
                val extraOption = mutableListOf<ExtraOption>().apply {
                    repeat(parcel.readInt()){
                        add(ExtraOption.CREATOR.createFromParcel(parcel))
                    }
                }
                val content = parcel.readString().toString()
                val unit = parcel.readString().toString()

                // Only ten positional arguments are passed. familyRoles and record fall back to
                // their defaults, null and "", and searchText is reset to "".
                return DetailData(code, dataNum, isMultiple, multipleData, time, type, typeName, extraOption,content,unit)
            }

            override fun newArray(size: Int): Array<DetailData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here is the wire format that Creator.createFromParcel reads back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(code)
            dest.writeFloat(dataNum)
            dest.writeInt(if (isMultiple) 1 else 0)
            dest.writeInt(multipleData.size)
            // Each nested record is written inline with the same flags, right after the count.
            multipleData.forEach { it.writeToParcel(dest, flags) }
            dest.writeLong(time)
            dest.writeInt(type)
            dest.writeString(typeName)
            dest.writeInt(extraOption.size)
            extraOption.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(content)
            dest.writeString(unit)
        }
    }

    /**
     * type and typeName have no defaults, so JSON must supply both of them.
     */
    @Serializable
    data class MultipleData(
        val dataNum:Float = 0f,
        val type:Int,
        val typeName:String?,
        val content: String = "",
        val unit:String = "",
        val objectId:Long = 0
    ):Parcelable{
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MultipleData> = Creator()
        }

        class Creator : Parcelable.Creator<MultipleData> {
            override fun createFromParcel(parcel: Parcel): MultipleData {
                // The argument order matches writeToParcel. typeName keeps null from readString,
                // while content and unit go through toString.
                return MultipleData(
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString().toString(),
                    parcel.readString().toString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<MultipleData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(dataNum)
            dest.writeInt(type)
            dest.writeString(typeName)
            dest.writeString(content)
            dest.writeString(unit)
            dest.writeLong(objectId)
        }
    }

    /**
     * All five fields lack defaults, so every one must appear in the JSON.
     */
    @Serializable
    data class ExtraOption(
        val id:Long,
        val name:String,
        val selected:List<Selected>,
        val type:Int,
        val mainType:Int,
    ):Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraOption> = Creator()
        }

        class Creator : Parcelable.Creator<ExtraOption> {
            override fun createFromParcel(parcel: Parcel): ExtraOption {
                val id = parcel.readLong()
                val name = parcel.readString().toString()
                val selected = mutableListOf<Selected>().apply {
                    repeat(parcel.readInt()){
                        add(Selected.CREATOR.createFromParcel(parcel))
                    }
                }
                val type = parcel.readInt()
                val mainType = parcel.readInt()
                return ExtraOption(id, name, selected, type, mainType)
            }

            override fun newArray(size: Int): Array<ExtraOption?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(name)
            dest.writeInt(selected.size)
            // Written inline after the count, in the order that ExtraOption.Creator reads them
            // back.
            selected.forEach { it.writeToParcel(dest, flags) }
            dest.writeInt(type)
            dest.writeInt(mainType)
        }

        /**
         * Holds one chosen item within an option, with an optional amount and unit.
         */
        @Serializable
        data class Selected(
            val color: String,//颜色
            val id: Long,//id
            val name: String,//名字
            val dataNum: Double?, //用量
            val unit:String?// 单位
        ):Parcelable{
            fun dosage(): String {
                // An amount of exactly zero gives "". Otherwise the amount is followed by its
                // unit, so 2.5 with "ml" gives "2.5ml".
                return if (dataNum == 0.0 && dataNum != null) "" else "%s%s".format(dataNum, unit)
            }
            val decimalPoint: String get() {
                // Takes the text after the dot of the double's string form, e.g. 2.5 gives ".5"
                // and 3.0 gives ".0"; a null amount has no dot and gives "".
                return dataNum.toString().split(".").getOrNull(1)?.let { ".%s".format(it) } ?: ""
            }
            /**
             * Text before the dot, e.g. 2.5 gives "2"; for a null amount this is "".
             */
            val dataNumText: String get() {
                return dataNum?.toString()?.split(".")?.get(0) ?: ""
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Selected> = Creator()
            }

            class Creator : Parcelable.Creator<Selected> {
                override fun createFromParcel(parcel: Parcel): Selected {
                    return Selected(
                        parcel.readString().toString(),
                        parcel.readLong(),
                        parcel.readString().toString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Selected?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(color)
                dest.writeLong(id)
                dest.writeString(name)
                // The presence flag is written because writeDouble cannot carry null. The reader
                // checks it before reading the value.
                if (dataNum == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeDouble(dataNum)
                }
                dest.writeString(unit)
            }
        }
    }
}
