package wk

import android.app.Activity
import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.speech.speechengine.SpeechEngineGenerator

/** Hold-to-talk recognition on the speech engine: [start] on press, [stop] on release, the sentence to [callback]. */
class VoiceRecognizer(private val activity: Activity) {

    interface RecognizerCallback {
        fun onRecognized(recognizedText: String?)
    }

    var callback: RecognizerCallback? = null

    /** Null while no engine could be set up. */
    var engine: SpeechEngine? = null

    fun initEngine() {
        val speechEngine = SpeechEngineGenerator.getInstance()
        // Non-zero means setup failed; engine stays null, so start does nothing and stop reports
        // null.
        if (speechEngine.initEngine() != 0) return
        // The callback always runs on the UI thread, whatever thread the engine reports from.
        speechEngine.setListener { text -> activity.runOnUiThread { callback?.onRecognized(text) } }
        engine = speechEngine
    }

    fun start() {
        engine?.startEngine()
    }

    /** Without an engine nothing was heard, so the callback gets no sentence. */
    fun stop() {
        engine?.stopEngine() ?: callback?.onRecognized(null)
    }
}
