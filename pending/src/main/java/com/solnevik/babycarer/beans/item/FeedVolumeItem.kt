package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.FeedDetailData

/**
 * list is a var so a date's feed details can be swapped; it defaults to an empty list.
 */
class FeedVolumeItem(
    val dateStr: String, var list: MutableList<FeedDetailData> = arrayListOf<FeedDetailData>()
)
