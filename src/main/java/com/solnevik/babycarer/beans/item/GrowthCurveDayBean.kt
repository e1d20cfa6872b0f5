/*
 * Holds a value, a time string and a day pair, all mutable, with zero or empty defaults.
 */
package com.solnevik.babycarer.beans.item

data class GrowthCurveDayBean(
    var dataNum: Float = 0f,//数值
    var time: String = "",
    var day: Pair<Int, Float> = Pair(0,0f) ,
)
