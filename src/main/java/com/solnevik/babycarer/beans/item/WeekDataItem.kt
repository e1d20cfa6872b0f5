/*
 * Pairs an optional WeekStatResult with an optional string. Both are mutable and default to null.
 */
package com.solnevik.babycarer.beans.item

import com.solnevik.babycarer.beans.resp.WeekStatResult

class WeekDataItem(var result: WeekStatResult? = null, var weekDataStr: String? = null)
