/*
 * Wraps an optional today statistics result, which starts out null.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.TodayStatResult

class TodayDataItem(
    var result: TodayStatResult? = null
)
