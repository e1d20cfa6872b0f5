/*
 * Holds a weekly statistics response decoded with kotlinx.serialization; every property has a
 * default, so missing keys decode to zero, empty text or empty lists. The nested types form a
 * tree: QW carries per-time details, each PW carries a list of DetailData, and each WYQS groups
 * TypeData by time.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class WeekStatResult(
    val qw: QW = QW(),
    val pw: List<PW> = emptyList(),
    val wyqs: List<WYQS> = emptyList()
) {
    @Serializable
    data class QW(
        val num: Int = 0,
        val dataNum: Float = 0f,
        val detailData: List<QWDetailData> = emptyList()
    )

    @Serializable
    data class QWDetailData(
        val time: String = "",
        val num: Int = 0,
        val dataNum: Float = 0f
    )

    @Serializable
    data class PW(
        val time: String = "",
        val dataNum: Float = 0f,
        val detailData: List<DetailData> = emptyList()
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it; it stays 0
         * until assigned.
         */
        var maxDataNum = 0f
    }

    @Serializable
    data class DetailData(
        val dataNum: Float = 0f,
        val type: Int = 0,
        val time: Long = 0L,
        val typeName: String = ""
    )

    @Serializable
    data class WYQS(
        val type: Int = 0,
        val typeName: String = "",
        val dataNum: Float = 0f,
        val typeData: List<TypeData> = emptyList()
    ) {
        /**
         * Also outside the constructor, so entries differing only here compare equal and copy
         * resets it to false.
         */
        var isSelected = false
    }

    @Serializable
    data class TypeData(
        val time: String = "",
        val detailData: List<DetailData> = emptyList()
    )
}
