/*
 * One curve's label, color and points; label text color defaults to the parsed "#999999".
 */
package com.solnevik.babycarer.beans.item

import android.graphics.Color

data class GrowthCurvePreviewBean(val text: String, val color: Int, val dataList: List<Float>, val textColor: Int = Color.parseColor("#999999"))
