/*
 * List node that fixes h to false; subclasses cannot override it.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

open class AlwaysPresentListNode : LockFreeLinkedListNode() {
    final override fun h() = false
}
