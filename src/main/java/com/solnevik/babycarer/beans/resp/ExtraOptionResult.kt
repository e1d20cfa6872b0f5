package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class ExtraOptionResult(
    val detailData: List<DetailData> = emptyList()
){
    @Serializable
    data class DetailData(
        val extraOption: List<ExtraOption> = emptyList(),
        val type: Int,
        val typeName: String = ""
    )

    /**
     * Only type is required; an absent id, name or optionData decodes as 0, empty or empty list.
     */
    @Serializable
    data class ExtraOption(
        val id: Long = 0,
        val name: String = "",
        val optionData: List<OptionData> = emptyList(),
        val type: Int,
        /** A page explaining the option, opened from its ⓘ icon; empty when there is none. */
        val scienceUrl: String = "",
    ) {
        /** The on/off state of a switch option (type 3). */
        var isChecked: Boolean = false
    }

    /**
     * Every field here lacks a default, so JSON missing color, id, name or sort fails to decode.
     */
    @Serializable
    data class OptionData(
        val color: String,
        val id: Long,
        val name: String,
        val sort: Int
    ) {
        // Serialized, but left out of equals, hashCode, toString and copy
        var isSelected: Boolean = false
    }
}
