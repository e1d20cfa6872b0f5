/*
 * Serializable response model holding an optional baby profile and three optional recent records,
 * all of which share the nested Data type.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a payload that omits any field
 * instead of failing.
 */
@Serializable
data class WidgetDataResult(
    val babyData: BabyData? = null,
    val recentNursing: Data? = null,
    val recentDiaper: Data? = null,
    val recentSleep: Data? = null
) {
    @Serializable
    data class BabyData(
        val birthday: String = "",
        val id: Int = 0,
        val name: String = "",
        val sex: Int = 0
    )

    @Serializable
    data class Data(
        val dataNum: Float = 0f,
        val lastTime: Long = 0L,
        val type: Int = 0,
        val typeName: String = ""
    )
}
