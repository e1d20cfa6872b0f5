package com.solnevik.babycarer.beans.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both serializers read these defaults, so any missing JSON field or empty parcel slot decodes as
 * zero or empty.
 */
@Serializable
@Parcelize
data class TodayData(
    var dataNum: Double = 0.0,
    val time: Long = 0L,
    var beginTime: Long = 0L,
    val endTime: Long = 0L,
    val timeStr: String = "",
    val code: String = "",
    val type: Int = 0,
    val remainingNum: Double = 0.0,
    /** Seconds, and the part's start, of one day's part of a record crossing midnight. */
    val duration: Double = 0.0,
    val createAt: Long = 0L
) : Parcelable
