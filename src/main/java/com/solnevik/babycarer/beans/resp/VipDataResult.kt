/*
 * Holds a decoded response made of a membership flag, a time string and a list of plan entries,
 * each with prices, labels and a mutable selection flag.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a key is absent, and default
 * values are left out when encoding unless the Json instance enables encodeDefaults.
 */
@Serializable
data class VipDataResult(
    val isVip: Boolean = false,
    val newUserTime: String = "",
    val vipData: List<VipData> = listOf()
) {
    /**
     * Only content is nullable, so an explicit JSON null decodes to null, while a missing key
     * decodes to the empty string.
     */
    @Serializable
    data class VipData(
        val id: Int = 0,
        val name: String = "",
        val picture: String = "",
        val price: Float = 0f,
        val originalPrice: Float = 0f,
        val type: Int = 0,
        val addMonth: Int = 0,
        val isDefault: Boolean = false,
        val labelPicture:String = "",
        val content: String? = "",
        val redContent: String = ""
    ) {
        // Serialized, but kept out of equals, hashCode, toString and copy
        var isSelected: Boolean = false
    }
}
