/*
 * Passes its type, begin and end calendars and optional data unchanged to WeekItem, with no
 * members of its own.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import java.util.Calendar

class WeekChangeDiaperItem(
    type: Int,
    beginCal: Calendar,
    endCal: Calendar,
    data: WeekFeedResult.DataItem? = null,
) : WeekItem(type, beginCal, endCal, data)
