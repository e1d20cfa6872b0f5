/*
 * Holds a read-only list of RecordWeekItem entries, fixed when the object is constructed.
 */
package com.solnevik.babycarer.beans.item

class WeekVpItem(val dayItems: List<RecordWeekItem>)
