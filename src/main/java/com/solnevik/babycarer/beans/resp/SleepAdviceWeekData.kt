/*
 * Wraps an AdviceDetail under a required Data key, so decoding fails when that key is absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class SleepAdviceWeekData(val Data: AdviceDetail)
