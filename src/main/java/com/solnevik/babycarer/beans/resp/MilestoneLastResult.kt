/*
 * Holds medal entries for a milestone response, with an empty list when the field is absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class MilestoneLastResult(
    val detailData: List<MedalResult.DetailData> = emptyList()
)
