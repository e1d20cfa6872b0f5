/*
 * Wraps a map of named entries, each holding a value and an optional memory cache key; equality
 * and hash depend only on that map.
 */
package unnamed

class Parameters(val entries: Map<String, Entry>) : Iterable<Pair<String, Entry>> {

    constructor() : this(emptyMap())

    /**
     * Each call builds a new list of key-value pairs, in the map's iteration order.
     */
    override fun iterator(): Iterator<Pair<String, Entry>> = entries.map { it.key to it.value }.iterator()

    override fun equals(other: Any?): Boolean = this === other || other is Parameters && entries == other.entries

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = "Parameters(entries=$entries)"

    data class Entry(
        val value: Any,
        val memoryCacheKey: String?,
    )

    class Builder internal constructor(parameters: Parameters) {
        /**
         * The builder starts from its own mutable copy, so changes to it leave the source
         * parameters untouched.
         */
        private val entries: MutableMap<String, Entry> = parameters.entries.toMutableMap()
    }

    companion object {
        val EMPTY = Parameters()
    }
}
