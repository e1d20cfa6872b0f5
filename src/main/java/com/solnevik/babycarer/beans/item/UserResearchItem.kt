/*
 * Selectable text option; equality compares both the text and the checked state.
 */
package com.solnevik.babycarer.beans.item

data class UserResearchItem(
    val text: String,
    var isChecked: Boolean = false
)
