/*
 * Kotlinx-serializable body holding a Long vaccineId, an Int numId and two nullable time strings.
 */
package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

@Serializable
data class CompleteVaccineBody (
    val vaccineId:Long,
    val numId:Int,
    val planInoculationTime:String?,
    val actualInoculationTime: String?
)
