/*
 * Lists overlay kinds, each tagged with a fixed integer priority.
 */
package com.solnevik.babycarer.manager

enum class OverlayType(private val priority: Int) {
    USER_RESEARCH_DIALOG(2),
    TEMP_ACTIVITY_POPUP(1)
}
