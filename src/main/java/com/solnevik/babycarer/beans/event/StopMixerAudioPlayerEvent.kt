package com.solnevik.babycarer.beans.event

/**
 * 暂停融合版音频播放的消息
 */
class StopMixerAudioPlayerEvent
