/*
 * Holds one display name, itemName, for use as a header entry.
 */
package com.solnevik.babycarer.beans.item

data class AreaCodeHeader(val itemName: String)
