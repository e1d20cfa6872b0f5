/*
 * Wraps an optional weekly statistics result, which stays null until one is assigned.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekStatResult

class TendencyDataItem(
    var result: WeekStatResult? = null
)
