/*
 * Holds an immutable pair of texts: an item label and a right-side text.
 */
package com.solnevik.babycarer.beans.item

data class TrendDetailItem(val itemText: String, val rightText: String)
