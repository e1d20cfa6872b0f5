/*
 * Favorite groups, each with an id, a name and RelaxResult.DetailData items; missing fields take
 * defaults.
 */
package com.solnevik.babycarer.beans.resp

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesResult(
    val favoritesData: List<FavoritesData> = listOf()
) {
    @Serializable
    data class FavoritesData(
        val detailData: List<RelaxResult.DetailData> = listOf(),
        val id: Long = 0,
        val name: String = ""
    ) {
        /**
         * Declared outside the constructor, so equals, hashCode and copy ignore it.
         */
        var isSelected:Boolean=false//点击状态
    }
}
