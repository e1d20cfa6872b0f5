/*
 * Holds a record's type code and time, both fixed at construction.
 */
package com.solnevik.babycarer.beans.item

/**
 * 创建一条宝宝动态记录
 */
open class RecordingItem {
    val type:Int
    val time:Long

    constructor(type:Int,time: Long){
        this.type = type
        this.time = time
    }
}
