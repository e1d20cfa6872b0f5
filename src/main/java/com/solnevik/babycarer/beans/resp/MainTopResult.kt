/*
 * Deserialized response with an optional baby profile and two optional summary records, where
 * missing numeric fields default to zero.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MainTopResult(
    val babyData: BabyData?,

    //母乳喂养记录
    val recentNursing: TopData?,
    //大小便记录
    val recentDiaper: TopData?,
) {
    /**
     * With default kotlinx settings, id and the nullable fields without defaults must be present
     * in the input, though they may be null.
     */
    @Serializable
    data class BabyData(
        val birthday: String?,
        val height: Float = 0f,
        val weight: Float = 0f,
        val head: Float = 0f,
        val heightLastModificationTime: Long?,
        val id: Long,
        val name: String = "",
        val sex: Int = 0,//1:男 其他:女
        @SerialName("headimgurl")
        val headImgUrl: String?,
    ) {

        /**
         * Any value other than 1, including the default 0, gives the female text.
         */
        fun getSexText() = if (sex == 1) "男" else "女"

        fun isBoy() = sex == 1
    }


    @Serializable
    data class TopData(
        val dataNum: Float = 0f,
        val lastTime: Long = 0L,
        val type: Int = 0,
        val typeName: String = "",
    )
}
