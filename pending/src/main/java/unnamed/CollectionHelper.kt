/*
 * Offers a helper, static for Java callers, that adds all given elements to a target collection.
 */
package unnamed

import java.util.AbstractCollection

open class CollectionHelper : BaseCollection() {

    companion object {

        @JvmStatic
        fun <T> addAllTo(elements: Collection<T>, collection: AbstractCollection<T>) {
            collection.addAll(elements)
        }

    }

}
