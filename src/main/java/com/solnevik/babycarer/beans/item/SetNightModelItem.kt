/*
 * Pairs a display mode option with its label and mutable checked state. The companion defines
 * three type codes: follow system, light and night.
 */
package com.solnevik.babycarer.beans.item

data class SetNightModelItem(
    val type: Int,
    val name: String,
    var isChecked: Boolean = false
) {
    companion object {
        const val TYPE_FOLLOW_SYSTEM = 0
        const val TYPE_LIGHT = 1
        const val TYPE_NIGHT = 2
    }
}
