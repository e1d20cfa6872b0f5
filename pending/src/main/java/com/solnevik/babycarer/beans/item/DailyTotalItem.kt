/*
 * Pairs a statistics list, empty by default, with a mutable isExpand flag that starts false.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.MainDataResult

data class DailyTotalItem(
    val statistics: List<MainDataResult.Statistics> = emptyList(),
    var isExpand: Boolean = false

)
