package com.solnevik.babycarer.beans.other

/**
 * 年龄结果实体类
 * 包含年龄、月龄、周数、天数和是否矫正标志
 */
data class AgeResult(
    val year: Int,
    val month: Int,
    val week: Int,
    val day: Int,
    val isCorrected: Boolean
)
