/*
 * Wraps a month label, kept as text rather than a number.
 */
package com.solnevik.babycarer.beans.item

data class GrowthCurveMonthItem(val month: String)
