// Stands in for ByteDance's speech engine (com.bytedance.speech.speechengine.SpeechEngine): one utterance runs from
// start to stop, and stop hands the listener the sentence set in `speech.asr.text` (see SpeechEngineGenerator).
package com.bytedance.speech.speechengine

class SpeechEngine internal constructor() {
    fun interface SpeechListener {
        fun onResult(text: String?)
    }

    private var listener: SpeechListener? = null
    private var listening = false

    /** 0 when an engine is there, else an error code. */
    fun initEngine(): Int = if (SpeechEngineGenerator.heard() != null) 0 else -1

    fun setListener(listener: SpeechListener?) {
        this.listener = listener
    }

    fun startEngine() {
        listening = true
    }

    fun stopEngine() {
        if (!listening) return
        listening = false
        listener?.onResult(SpeechEngineGenerator.heard())
    }

    fun destroyEngine() {
        listener = null
        listening = false
    }
}
