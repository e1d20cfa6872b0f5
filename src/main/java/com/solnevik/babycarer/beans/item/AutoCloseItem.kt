/*
 * One selectable auto-close choice; text() returns the bare label for TYPE_NOT_OPEN and otherwise
 * puts the minute count first.
 */
package com.solnevik.babycarer.beans.item

data class AutoCloseItem(val type: Int, val minute: Int, val text: String, var isSelected: Boolean = false) {
    companion object {
        const val TYPE_NOT_OPEN = 0
        const val TYPE_OPEN = 1
    }

    fun text(): String {
        if (type == TYPE_NOT_OPEN) return text
        // For example, minute 30 with text "min" gives "30min".
        return "%s%s".format(minute, text)
    }
}
