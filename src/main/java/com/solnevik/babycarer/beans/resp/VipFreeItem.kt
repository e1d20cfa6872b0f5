/*
 * Response item with nullable picture, link, start time and end time strings.
 */
package com.solnevik.babycarer.beans.resp

data class VipFreeItem(
    val pic: String?,
    val url: String?,
    val startTime: String?,
    val endTime: String?
)
