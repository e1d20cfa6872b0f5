/*
 * A coroutine context element that is its own key and carries no data.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

object EmptyContextElement : CoroutineContext.Element, CoroutineContext.Key<EmptyContextElement> {
  override val key: CoroutineContext.Key<*> get() = this
}
