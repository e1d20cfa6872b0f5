/*
 * Describes one selectable payment option: its icon, label and mutable checked state.
 */
package com.solnevik.babycarer.beans.item

import androidx.annotation.DrawableRes

data class PayTypeItem(
    val type: Int,
    @DrawableRes
    val resId: Int,
    val name: String,
    var isChecked: Boolean
)
