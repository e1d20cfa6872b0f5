package com.solnevik.babycarer.beans.event

/**
 * 是否开启语音记录的事件
 */
class EnableVoiceEvent
