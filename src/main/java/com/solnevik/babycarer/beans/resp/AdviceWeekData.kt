/*
 * Serializable response grouping three AdviceDetail records, each holding a D1 and D2 string.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class AdviceWeekData(
    val Data1: AdviceDetail,
    val Data2: AdviceDetail,
    val Data3: AdviceDetail
)
