/*
 * Pairs a color block name with an Int resId, compared by value as a data class.
 */
package com.solnevik.babycarer.beans.item

data class ColorBlockItem(
    val colorBlockName: String,
    val resId: Int
)
