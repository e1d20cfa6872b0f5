/*
 * Wraps one name; as a data class, equality compares only that name.
 */
package com.solnevik.babycarer.beans.item

data class FamiliarItem(val name: String)
