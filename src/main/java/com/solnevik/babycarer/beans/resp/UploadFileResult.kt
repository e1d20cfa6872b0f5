/*
 * Upload response; the url key is required though nullable, while time defaults to null.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResult(
    val url: String?,
    val time: Long? = null
)
