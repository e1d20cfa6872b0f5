/*
 * Adds an owning coroutine context and a copy operation to a thread context element.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ScopedContext<S> : ThreadContextElement<S> {
	val context: CoroutineContext

	public fun copy(): ScopedContext<S>
}
