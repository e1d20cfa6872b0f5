/*
 * Adds nothing to WeekItem and passes its type, date range and optional data straight to it.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import java.util.Calendar

class WeekBreastFeedItem(
    type: Int,
    beginCal: Calendar,
    endCal: Calendar,
    data: WeekFeedResult.DataItem? = null,
) : WeekItem(type, beginCal, endCal, data)
