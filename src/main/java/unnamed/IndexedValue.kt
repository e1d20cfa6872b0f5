package unnamed

/**
 * Data class representing a value with its index.
 *
 * @property index the index of the value.
 * @property value the value
 */
public data class IndexedValue<out T>(val index: Int, val value: T)
