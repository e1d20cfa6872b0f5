/*
 * Pairs a name and an integer type with a mutable isSelected flag that starts false.
 */
package com.solnevik.babycarer.beans.item

class EatTypeItem(val name: String, val type: Int) {
    var isSelected = false
}
