/*
 * Serializable wrapper for MedalResult's nested DetailData list, empty when the key is absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class CustomMedalStyleResult(
    val detailData:List<MedalResult.DetailData> = emptyList(),
)
