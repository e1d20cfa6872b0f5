package com.solnevik.yftracker

/** 上报数据的类型（#type） */
enum class DataType(val type: String) {
    TRACK("track"),
    USER_SET("user_set"),
    USER_SET_ONCE("user_setOnce"),
    USER_ADD("user_add")
}
