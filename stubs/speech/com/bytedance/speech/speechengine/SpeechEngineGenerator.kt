// Stands in for ByteDance's speech engine entry (com.bytedance.speech.speechengine.SpeechEngineGenerator): there is no
// engine here, so preparing it fails, unless the system property `speech.asr.text` gives the sentence it "hears".
package com.bytedance.speech.speechengine

import android.app.Application
import android.content.Context

/**
 * There is no microphone or recognition service here. A test or the device stand-in sets what the user "said" in the
 * system property `speech.asr.text`; with it unset there is no engine: preparing fails and an engine won't init.
 */
object SpeechEngineGenerator {
    internal fun heard(): String? = System.getProperty("speech.asr.text")

    @JvmStatic
    fun PrepareEnvironment(context: Context, application: Application): Boolean = heard() != null

    @JvmStatic
    fun getInstance(): SpeechEngine = SpeechEngine()
}
