/*
 * Holds one FavoritesResult.FavoritesData item; value equality follows that item's equals.
 */
package com.solnevik.babycarer.beans.event

import com.solnevik.babycarer.beans.resp.FavoritesResult

data class MyCollectItemClickEvent(
    val item: FavoritesResult.FavoritesData,
) {
}
