/*
 * Serializable response model: a cancel count plus month-age groups, each holding detail entries.
 * Every field has a default, so missing JSON keys become zeros, empty strings or empty lists. Each
 * detail's mutable status code is the shared state: add, remove and setInoculation write it, and
 * isAdd, isConflict and isInoculation read it back.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VaccineResult(val cancelNum: Int = 0, val monthAgeData: List<MonthAgeData> = emptyList()) {

    @Serializable
    data class MonthAgeData(val monthId: Long = 0L, val name: String = "", val sort: Int = 0, val isRecommend: Boolean = false, val detailData: List<DetailData> = emptyList())

    /**
     * The default status of -1 matches no checked code, so all three flags read false until a
     * method sets one; nothing here writes 3, so only deserialized data can make isConflict true.
     */
    @Serializable
    data class DetailData(val vaccineId: Long = 0L, val numId: Int = 0, val name: String = "", val isFree: Boolean = false, val price: String = "", val labelContent: String = "",
                          val yellowContent: String = "", val yfjb: String = "", val num: Int = 0, val totalNum: Int = 0, val planInoculationTime: String = "",
                          var actualInoculationTime: String = "", var status: Int = -1, val inoculationTimeType: Int = 0, val url: String = ""
    ){
        /**
         * 标记为刚添加的
         */
        fun add(){
            status = 5
        }

        /**
         * 标记为已经被去除的
         */
        fun remove(){
            // Code 4 leaves isAdd, isConflict and isInoculation all false.
            status = 4
        }

        /**
         * 切换已接种、未接种
         */
        fun setInoculation(inoculation: Boolean){
            // Only true makes isInoculation hold; false writes 0, which reads as no flag.
            if(inoculation){
                status = 1
            }else{
                status = 0
            }
        }


        /**
         * [5:刚添加的]
         */
        val isAdd: Boolean
            get() = status == 5

        /**
         * [3:与其他疫苗冲突]
         */
        val isConflict: Boolean
            get() = status == 3

        /**
         * [1:已接种]
         */
        val isInoculation: Boolean
            get() = status == 1
    }
}
