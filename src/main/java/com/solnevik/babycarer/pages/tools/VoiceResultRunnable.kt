package com.solnevik.babycarer.pages.tools

import com.solnevik.babycarer.beans.event.VoiceRecordAnalyzeEvent
import com.solnevik.babycarer.beans.resp.MainDataResult
import org.greenrobot.eventbus.EventBus

/** Hands the record read from a spoken sentence to the screen beneath the closing tools page. */
class VoiceResultRunnable(private val type: Int, private val data: MainDataResult.DetailData) : Runnable {
    override fun run() {
        EventBus.getDefault().post(VoiceRecordAnalyzeEvent(type, data))
    }
}
