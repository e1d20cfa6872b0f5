/*
 * Carries one flag, canRefresh, which is true unless the caller passes false; not a data class, so
 * equality is by identity.
 */
package com.solnevik.babycarer.beans.event

class DelMyCollectEvent(
    val canRefresh: Boolean = true,
) {
}
