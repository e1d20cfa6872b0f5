/*
 * A coroutine context element that can describe a context and accept a result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface ThreadContextElement<S> : CoroutineContext.Element {
	public fun describe(context: CoroutineContext): String

	public fun onResult(state: Any?)
}
