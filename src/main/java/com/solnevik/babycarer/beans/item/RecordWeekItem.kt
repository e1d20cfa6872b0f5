/*
 * Holds one day's date strings, its weekday number and whether it lies in the future.
 */
package com.solnevik.babycarer.beans.item

data class RecordWeekItem(
    val date: String,
    val dayOfMonth: String,
    val dayOfWeek: Int,
    val futureDay: Boolean = false
)
