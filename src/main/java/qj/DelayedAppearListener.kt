package qj

import android.view.View
import android.view.ViewTreeObserver

/** Fades [view] in [delay] ms after its first draw, then stops listening. */
class DelayedAppearListener(private val view: View, private val delay: Long) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first so it fires once; returning true still draws this frame at alpha 0.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        view.alpha = 0f
        view.animate().alpha(1f).setStartDelay(delay).start()
        return true
    }
}
