package com.solnevik.babycarer.beans.req

import kotlinx.serialization.Serializable

/** A mix of sounds: without id the server creates it, with id it overwrites that one. */
@Serializable
data class SaveCollectBody(
    val name: String?,
    val detailData: List<DetailData>,
    val id: Long? = null,
) {
    /**
     * One sound of the mix: that sound's id and its volume.
     */
    @Serializable
    data class DetailData(
        val id: Long,
        val volume: Int,
    )
}
