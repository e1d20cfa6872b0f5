/*
 * Group QR code response; qrCode stays null when the payload omits it.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class GroupQrCodeResult(
    val qrCode: String? = null
)
