/*
 * Resumes a wrapped continuation with the delegate's thread-context elements installed. The
 * constructor adds EmptyContextElement if it is missing. When the continuation has no dispatcher,
 * it saves the context and the thread's old value per thread. afterResume first restores and
 * clears that saved pair, then resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

internal class ThreadLocalCoroutine<T>(
    uncompletedContinuation: Continuation<T>,
    context: CoroutineContext
) : CoroutineBase<T>(
    uncompletedContinuation,
    if (context[EmptyContextElement] == null) context + EmptyContextElement else context
) {
    /**
     * Per-thread, so only the thread that saved a pair sees it; null means nothing to restore.
     */
    private val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>?>()

    init {
        // Without a dispatcher, remember the thread context so it can be restored on resume.
        if (uncompletedContinuation.context[DispatcherKey] !is CoroutineDispatcher) {
            val updatedContext = context
            // Updating and at once restoring leaves this thread unchanged, but keeps the old value
            // that afterResume restores.
            val oldValue = updateThreadContext(updatedContext, null)
            restoreThreadContext(updatedContext, oldValue)
            contextHolder.set(updatedContext to oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        contextHolder.get()?.let {
            restoreThreadContext(it.first, it.second)
            contextHolder.set(null)
        }
        val result = stateToResult(state)
        val continuation = delegate
        val context = continuation.context
        val oldValue = updateThreadContext(context, null)
        val newValue = if (oldValue !== NO_THREAD_ELEMENTS) updateUndispatchedCompletion(continuation, context, oldValue) else null
        try {
            continuation.resumeWith(result)
        } finally {
            // Restore when there is no completion, or when it held a saved pair that
            // resetThreadLocal just cleared; otherwise this thread keeps the delegate's context.
            if (newValue == null || newValue.resetThreadLocal()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }

    /**
     * Returns true only if this thread had a saved pair, which it clears.
     */
    fun resetThreadLocal(): Boolean {
        if (contextHolder.get() == null) return false
        contextHolder.set(null)
        return true
    }

}
