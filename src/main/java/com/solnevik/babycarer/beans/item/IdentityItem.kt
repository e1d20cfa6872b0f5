/*
 * Pairs a name with a mutable isChecked flag; as a data class, equality includes the flag.
 */
package com.solnevik.babycarer.beans.item

data class IdentityItem(
    val name: String,
    var isChecked: Boolean = false
)
