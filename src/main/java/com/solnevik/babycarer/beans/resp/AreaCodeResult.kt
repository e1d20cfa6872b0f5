package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

/** Country and region calling codes grouped under their index letter. */
@Serializable
data class AreaCodeResult(
    val detailData: List<Group> = emptyList(),
) {
    @Serializable
    data class Group(
        val index: String = "",
        val details: List<Detail> = emptyList(),
    )

    /**
     * index is a var, so it can be set after decoding, for example from its Group.
     */
    @Serializable
    data class Detail(
        val name: String = "",
        val code: String = "",
        var index: String = "",
    )
}
