/*
 * Serializable result; the default timeType of 1 makes isTypeStart false.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class FeedIntervalTimeResult(
    val timeType: Int = 1
) {
    //0-开始时间  1-结束时间
    fun isTypeStart() = timeType == 0
}
