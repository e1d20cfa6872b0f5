/*
 * Adds a child index, zero by default, to a WeekItem built from a type, a date range and optional
 * data.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import java.util.Calendar

class WeekBreastPumpItem(
    type: Int,
    beginCal: Calendar,
    endCal: Calendar,
    item: WeekFeedResult.DataItem? = null,
    var childIndex: Int = 0
) : WeekItem(type, beginCal, endCal, item) {
}
