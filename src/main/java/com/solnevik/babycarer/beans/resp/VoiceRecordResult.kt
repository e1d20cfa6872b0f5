/*
 * Serializable response with nullable code, title and config strings.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class VoiceRecordResult(
    val code: String?,
    val title: String?,
    val config: String?
)
