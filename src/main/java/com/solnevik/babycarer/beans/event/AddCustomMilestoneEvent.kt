/*
 * Holds an id, a name and an integer type; two instances are equal when all three match.
 */
package com.solnevik.babycarer.beans.event

data class AddCustomMilestoneEvent(
    val id: Long,
    val name: String,
    val type: Int,
) {
}
