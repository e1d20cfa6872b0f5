/*
 * Serializable response model wrapping a list of recent entries, each pairing a numeric value with
 * a time, type code and type name.
 */
package com.solnevik.babycarer.beans.resp

import android.annotation.SuppressLint
import kotlinx.serialization.Serializable

@Serializable
@SuppressLint("UnsafeOptInUsageError")
data class RecentDataResult(
    val recentData:  List<RecentData> = emptyList()
) {
    /**
     * Every property has a default, so kotlinx.serialization accepts input that omits any key and
     * fills in zero, empty string or an empty list.
     */
    @Serializable
    data class RecentData(
        val dataNum: Double = 0.0,
        val time: Long = 0,
        val type: Int = 0,
        val typeName: String = ""
    )
}
