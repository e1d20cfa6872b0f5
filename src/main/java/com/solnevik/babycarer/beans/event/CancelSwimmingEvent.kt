/*
 * Carries only an integer type; this file does not define what its values mean.
 */
package com.solnevik.babycarer.beans.event

class CancelSwimmingEvent(
    val type: Int
)
