package com.solnevik.babycarer.views.feed

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.solnevik.babycarer.R
import com.solnevik.babycarer.beans.resp.TodayData

/** Counts and date labels of a volume column. */
class TextColor(context: Context) {
    val value: Int = ContextCompat.getColor(context, R.color.record_un_select)
}

/** Bottled breast milk (101) in a stacked volume bar. */
class BottleBreastmilkColor {
    val value: Int = Color.parseColor("#FF9EB5")
}

/** Formula (102) in a stacked volume bar. */
class BottleFormulaColor {
    val value: Int = Color.parseColor("#FFC46B")
}

/** Water (103) in a stacked volume bar. */
class BottleWaterColor {
    val value: Int = Color.parseColor("#7EC8FF")
}

/** A day's feeds in the order they were given, so the stacked bar grows from the first one up. */
class TodayDataComparator : Comparator<TodayData> {
    override fun compare(a: TodayData, b: TodayData): Int = a.time.compareTo(b.time)
}
