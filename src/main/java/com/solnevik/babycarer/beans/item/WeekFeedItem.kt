/*
 * Extends WeekItem with three more optional, mutable data entries and two integer indexes that
 * default to zero. The base constructor receives startCal as its beginCal.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekFeedResult
import java.util.Calendar

class WeekFeedItem(
    type: Int,
    startCal: Calendar,
    endCal: Calendar,
    data: WeekFeedResult.DataItem? = null,
    var qw: WeekFeedResult.DataItem? = null,
    var mrpw: WeekFeedResult.DataItem? = null,
    var nfpw: WeekFeedResult.DataItem? = null,
    var parentIndex: Int = 0,
    var childIndex: Int = 0,
) : WeekItem(type, startCal, endCal, data)
