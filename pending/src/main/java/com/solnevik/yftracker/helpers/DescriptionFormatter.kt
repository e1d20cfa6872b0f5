package com.solnevik.yftracker.helpers

/** 出错回调里描述一条事件数据 */
object DescriptionFormatter {

    fun format(description: DataDescription): String {
        return "{descriptionType=${description.descriptionType}, dataType=${description.dataType}, " +
                "eventName=${description.eventName}, timeCreate=${description.timeCreate}, " +
                "uuid=${description.uuidForEvent}, params=${description.mRecordParams}}"
    }
}
