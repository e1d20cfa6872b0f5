/*
 * A growth type code with its label; isSelected starts false and is mutable.
 */
package com.solnevik.babycarer.beans.item

data class GrowthTypeItem(val type: Int, val text: String, var isSelected: Boolean = false)
