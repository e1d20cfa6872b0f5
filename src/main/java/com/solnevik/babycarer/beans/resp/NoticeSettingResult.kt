package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * Reuses MilkPowderResult.DetailData for its entries; a missing list decodes as empty.
 */
@Serializable
data class NoticeSettingResult(
 val detailData :List<MilkPowderResult.DetailData> = emptyList()
)
