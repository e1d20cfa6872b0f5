/*
 * Holds a type, a week and a label, plus a mutable isChecked flag that defaults to false.
 */
package com.solnevik.babycarer.beans.item

data class FeedingItem(
    val type: Int,
    val week: Int,
    val label: String,
    var isChecked: Boolean = false
)
