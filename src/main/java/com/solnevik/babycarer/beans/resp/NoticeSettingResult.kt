package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * One entry per reminder (type 1 feeding, 2 pumping, 3 diaper, 4 vaccine); a missing list decodes as empty.
 */
@Serializable
data class NoticeSettingResult(
 val detailData :List<DetailData> = emptyList()
)
