// Stands in for ByteDance's speech engine entry (com.bytedance.speech.speechengine.SpeechEngineGenerator): there is no engine here, so preparing it fails.
package com.bytedance.speech.speechengine

import android.app.Application
import android.content.Context

object SpeechEngineGenerator {
    @JvmStatic
    fun PrepareEnvironment(context: Context, application: Application): Boolean = false
}
