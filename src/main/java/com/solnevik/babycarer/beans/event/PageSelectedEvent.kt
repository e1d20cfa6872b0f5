/*
 * Holds one Int position, which nothing here checks against any range.
 */
package com.solnevik.babycarer.beans.event

data class PageSelectedEvent(
    val position: Int,
) {
}
