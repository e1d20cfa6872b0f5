/*
 * Holds an integer type; the companion constants below are two known values, but the constructor
 * accepts any Int.
 */
package com.solnevik.babycarer.beans.event

data class AddRecordEvent(
    val type: Int,
) {
    companion object {
        /**
         * TYPE_BREAST_TIMER and TYPE_BREAST_HAND_INPUT must keep distinct values so receivers
         * comparing type can tell them apart.
         */
        const val TYPE_BREAST_TIMER = 1
        const val TYPE_BREAST_HAND_INPUT = 2
    }
}
