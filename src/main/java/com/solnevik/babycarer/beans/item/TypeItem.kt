/*
 * Holds a selectable option with its label, type code and selection flag. It also has optional
 * drawable resources for the selected and normal states.
 */
package com.solnevik.babycarer.beans.item

import androidx.annotation.DrawableRes

data class TypeItem(
    val text: String,
    val type: Int = 0,
    var isSelected: Boolean = false,
    @DrawableRes var selectedResId: Int? = null,
    @DrawableRes var normalResId: Int? = null
)
