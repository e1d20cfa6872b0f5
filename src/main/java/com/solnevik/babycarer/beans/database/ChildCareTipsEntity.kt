/*
 * Serializable record of care tips for a range of days, with boy and girl weight, height and head
 * values kept as strings. Every field is nullable and has a default.
 */
package com.solnevik.babycarer.beans.database

import kotlinx.serialization.Serializable

@Serializable
data class ChildCareTipsEntity(
    val id: Int? = 0,
    val beginDay: Int? = 0,
    val endDay: Int? = 0,
    val title: String? = "",
    val desc: String? = "",
    val boyWeight: String? = "",
    val boyHeight: String? = "",
    val boyHead: String? = "",
    val girlWeight: String? = "",
    val girlHeight: String? = "",
    val girlHead: String? = ""
) {
    /**
     * A null beginDay counts as 0 and gives false; beginDay 365 gives true, and 364 gives false.
     */
    fun isWeekly(): Boolean =
        (beginDay ?: 0) > 364
}
