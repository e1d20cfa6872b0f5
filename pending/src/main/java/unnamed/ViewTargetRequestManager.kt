package unnamed

import android.os.Looper
import android.view.View
import coil.request.ViewTargetRequestDelegate

class ViewTargetRequestManager(view: View) : View.OnAttachStateChangeListener {

    /** The current request attached to this view. */
    @JvmField
    var currentRequest: RequestDisposable? = null

    /**
     * Set when the view is attached while a delegate is present.
     * Reset when the current request is reused.
     */
    @JvmField
    var isAttached = false

    /** The current job; cancelled before a new request is created. */
    @JvmField
    var job: LaunchedJob? = null

    /**
     * The current [ViewTargetRequestDelegate]. It is restarted when the view is attached
     * and removed from its observers when the view is detached.
     */
    @JvmField
    var delegate: ViewTargetRequestDelegate? = null

    /**
     * Synchronized so concurrent callers cannot both replace the current request.
     */
    @Synchronized
    fun getOrCreateRequest(request: DeferredResult): RequestDisposable {
        // Return the existing request.
        val currentRequest = currentRequest
        if (currentRequest != null) {
            val configs = Utils.VALID_CONFIGS
            // Reuse happens only on the main thread after an attach. Clearing the flag means the
            // next call without a new attach creates a fresh request.
            if (Looper.myLooper() == Looper.getMainLooper() && isAttached) {
                isAttached = false // Reset isAttached.
                return currentRequest
            }
        }

        // Cancel the old request.
        job?.cancel(null)
        job = null

        // Create a new request.
        return RequestDisposable(request).also { this.currentRequest = it }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate, attach does nothing.
        val delegate = delegate ?: return
        isAttached = true
        delegate.a.enqueue(delegate.b)
    }

    override fun onViewDetachedFromWindow(v: View) {
        val delegate = delegate ?: return
        // On detach, delegate.e is cancelled before the observers are removed from delegate.d.
        delegate.e.cancel(null)
        val target = delegate.c
        if (target is LifecycleListener) {
            delegate.d.removeObserver(target)
        }
        delegate.d.removeObserver(delegate)
    }
}
