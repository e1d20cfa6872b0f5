/*
 * Carries one tracking request from the caller to DataHandle's worker thread: its kind
 * (descriptionType), name, parameters, creation time and a per-event UUID. The no-argument form
 * defaults to DT_TRACK with an empty UUID.
 */
package com.solnevik.yftracker.helpers

import com.solnevik.yftracker.DataType
import com.solnevik.yftracker.IdsManager

class DataDescription() {

    companion object {

        const val DT_PRE_TRACK = "dt_pre_track"
        const val DT_AUTO_TRACK = "dt_auto_track"
        const val DT_TRACK = "dt_track"
        const val DT_USER_EVENT = "dt_user_event"
    }

    var descriptionType: String = DT_TRACK
    var dataType: String = DataType.TRACK.type

    // 调用时刻的时间戳，记录请求数据创建的时间
    var timeCreate: Long = System.currentTimeMillis()

    // 创建事件时传入的事件名
    var eventName: String? = null

    // 创建事件时传入的事件参数列表
    var mRecordParams: Map<String, Any>? = null

    // 创建事件时会生成uuid，与事件匹配
    var uuidForEvent = ""

    /**
     * Sets descriptionType, name, parameters and a new UUID; dataType is left at the TRACK
     * default.
     */
    constructor (
        datatypePs: String,
        eventNamePs: String,
        mParams: Map<String, Any>
    ) : this() {
        eventName = eventNamePs
        mRecordParams = mParams
        descriptionType = datatypePs
        uuidForEvent = IdsManager.generateUUId()
    }
}
