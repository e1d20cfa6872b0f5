/*
 * Pairs a type and date string with an hourly-data list that starts empty.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.FeedWeekDataWithHour

class TrendViewItem(val type: Int, val dateStr: String, var withHourList: MutableList<FeedWeekDataWithHour> = mutableListOf())
