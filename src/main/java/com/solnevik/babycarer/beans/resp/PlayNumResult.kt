/*
 * Serializable response holding a play count that defaults to 0 when absent.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class PlayNumResult(
    val playsNum: Long = 0,
)
