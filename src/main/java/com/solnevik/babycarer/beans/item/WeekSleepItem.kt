/*
 * Hands its type, date range and optional data unchanged to WeekItem and adds no members.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import java.util.Calendar

class WeekSleepItem(type: Int, beginCal: Calendar, endCal: Calendar, data: WeekFeedResult.DataItem? = null) :
    WeekItem(type, beginCal, endCal, data)
