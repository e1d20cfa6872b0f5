package com.solnevik.babycarer.beans.item

/**
 * 创建一条游泳记录
 */
class RecordSwimmingItem(type: Int,time:Long) : RecordingItem(type,time)
