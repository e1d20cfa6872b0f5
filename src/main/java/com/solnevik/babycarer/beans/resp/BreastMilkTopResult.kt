/*
 * Serializable summary of a time and two remaining amounts, each zero when absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class BreastMilkTopResult(
    val lastTime: Long = 0L,
    val lcRemainingNum: Float = 0f,
    val ldRemainingNum: Float = 0f,
)
