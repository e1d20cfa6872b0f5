package unnamed

/**
 * Int keys are kept sorted and found by binary search. A removal only marks its slot with REMOVED;
 * compaction waits until size, iteration or a value scan needs it.
 */
class SparseIntMap<E> : MutableMap<Int, E>, Iterable<Map.Entry<Int, E>> {
    companion object {
        // Marks a slot whose value was removed until the arrays are compacted.
        private val REMOVED = Any()
    }

    /**
     * Sorted keys; the first [count] slots are in use.
     */
    var keyArray: IntArray

    /**
     * Values stored at the same index as their key in [keyArray].
     */
    var valueArray: Array<Any?>

    /**
     * Number of used slots, including removed ones that are not compacted yet.
     */
    var count: Int = 0

    init {
        val initialCapacity = 100
        // The value array is sized from the key array, so both always have the same length.
        keyArray = IntArray(CapacityCalc.alignCapacity(initialCapacity))
        valueArray = arrayOfNulls(keyArray.size)
    }

    /**
     * Grows both arrays to [n] slots, keeping the current contents.
     */
    private fun resize(n: Int) {
        val nka = IntArray(n)
        val nva = arrayOfNulls<Any>(n)


        // The whole old array is copied, so n must not be smaller than the current length.
        System.arraycopy(keyArray, 0, nka, 0, keyArray.size + 0)

        valueArray.copyInto(nva)


        keyArray = nka
        valueArray = nva
    }


    override fun clear() {
        // Only values are nulled so they can be collected; keys at or beyond count are never read.
        val N = count
        if (N > 0) {
            var i = 0
            do {
                valueArray.set(i++, null)
            } while (i < N)
        }
        count = 0
        needsCompaction = false
    }

    /**
     * Returns `true` if this map contains the specified key.
     */
    override fun containsKey(key: Int): Boolean {
        if (needsCompaction) {
            compact()
        }
        if (needsCompaction) {
            compact()
        }

        return ViewExtensions.binarySearch(keyArray, key, count) >= 0
    }

    /**
     * Returns `true` if this map maps one or more keys to the specified value.
     */
    override fun containsValue(value: E): Boolean {
        if (needsCompaction) {
            compact()
        }
        if (needsCompaction) {
            compact()
        }

        for (i in 0 until count) {
            if (value == null) {
                if (valueArray[i] == null) {
                    return true
                }
            } else {
                if (value == valueArray[i]) {
                    return true
                }
            }
        }

        return false
    }

    private var needsCompaction: Boolean = false

    /**
     * Drops removed slots by moving the remaining entries to the front.
     */
    private fun compact() {
        // o is the next front slot and i scans ahead. Survivors keep their order, so keys stay
        // sorted: [1,3,5] with 3 removed becomes [1,5] and count 2.
        val n = count
        var o = 0
        if (n > 0) {
            var i = 0
            do {
                val v = valueArray[i]

                if (v !== REMOVED) {
                    if (i != o) {
                        keyArray[o] = keyArray[i]
                        valueArray[o] = v
                        // The vacated slot is cleared so it no longer holds the moved value.
                        valueArray[i] = null
                    }

                    o++
                }
            } while (++i < n)
        }

        needsCompaction = false
        this.count = o
    }

    /**
     * Stores [value] under [key] and returns the previous value, or null if there was none.
     */
    fun putValue(key: Int, value: E): E? {
        val idx = ViewExtensions.binarySearch(keyArray, key, count)
        if (idx >= 0) {
            val oldValue = valueArray.get(idx)
            valueArray.set(idx, value)
            // A REMOVED slot counts as absent, so overwriting it reports no previous value.
            return if (oldValue !== REMOVED) oldValue as E? else null
        } else {
            // A negative search result holds the insertion point as its bitwise inverse; for
            // example, -3 gives 2.
            var index = idx.inv()

            // A removed slot at the insertion point is reused in place. Its neighbours still
            // bracket the key, so order holds without shifting.
            if (index < count && valueArray.get(index) === REMOVED) {
                keyArray[index] = key
                valueArray.set(index, value)

                return null
            }

            // Compaction runs only when the arrays are full, since it may free room and avoid
            // growing.
            if (needsCompaction && count >= keyArray.size) {
                compact()

                // Search again because indices may have changed.
                val insert = ViewExtensions.binarySearch(keyArray, key, count)
                index = if (insert < 0) {
                    insert.inv()
                } else {
                    insert
                }
            }

            // Still full after compaction, so the arrays grow to hold at least one more entry.
            if (count >= keyArray.size) {
                val n = CapacityCalc.alignCapacity(count + 1)

                resize(n)
            }

            // The tail shifts one slot right to open index. Both arrays move together so keys and
            // values stay aligned.
            if (count - index != 0) {
                System.arraycopy(keyArray, index, keyArray, index + 1, count - index)
                valueArray.copyInto(valueArray, index + 1, index, count)
            }

            keyArray[index] = key
            valueArray[index] = value
            count++
            return null
        }
    }

    /**
     * Returns a [Set] of the mappings contained in this map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Int, E>>
        get() {
            if (needsCompaction) {
                compact()
            }
            // This is a snapshot; setting an entry's value does not change the map.
            val set = LinkedHashSet<MutableMap.MutableEntry<Int, E>>(this.count)

            val n = this.count
            var i = 0

            if (n > 0) {
                do {
                    set.add(
                        MutableEntry(
                            this.keyArray[i],
                            this.valueArray[i] as E
                        )
                    )
                } while (++i < n)
            }

            return set
        }

    /**
     * Returns the value to which the specified key is mapped, or null if this map
     * contains no mapping for the key.
     */
    override operator fun get(key: Int): E? {
        // No compaction is needed here, because a REMOVED slot keeps its key and is treated as
        // missing.
        val index = ViewExtensions.binarySearch(keyArray, key, count)

        var value: E? = null
        if (index >= 0) {
            val v = valueArray.get(index)

            value = if (v !== REMOVED) {
                v as E?
            } else {
                null
            }
        }

        return value
    }

    /**
     * Returns the value to which the specified key is mapped, or defaultValue if this map
     * contains no non-null mapping for the key.
     */
    override fun getOrDefault(key: Int, defaultValue: E): E {
        val index = ViewExtensions.binarySearch(keyArray, key, count)

        var value = defaultValue
        if (index >= 0) {
            val v = valueArray.get(index)

            // A stored null also falls back to defaultValue.
            if (v !== REMOVED && v != null) {
                value = v as E
            }
        }

        return value
    }

    /**
     * Returns `true` if this map contains no key-value mappings.
     */
    override fun isEmpty(): Boolean {
        if (needsCompaction) {
            compact()
        }
        return this.size == 0
    }

    override fun iterator(): Iterator<Map.Entry<Int, E>> {
        if (needsCompaction) {
            compact()
        }

        return (object : MutableIterator<Map.Entry<Int, E>> {
            private var index = 0

            override fun hasNext(): Boolean {
                return index < this@SparseIntMap.count
            }

            override fun next(): Map.Entry<Int, E> {
                return ReadOnlyEntry(
                    this@SparseIntMap.keyArray[index],
                    this@SparseIntMap.valueArray[index++] as E
                )
            }

            // The last returned slot is marked rather than shifted, so index stays valid. A
            // repeated call does nothing because the slot is already REMOVED.
            override fun remove() {
                val prevIndex = index - 1
                if (prevIndex >= 0 && prevIndex < this@SparseIntMap.count && this@SparseIntMap.valueArray[prevIndex] !== REMOVED) {
                    this@SparseIntMap.valueArray[prevIndex] = REMOVED
                    this@SparseIntMap.needsCompaction = true
                }
            }
        })
    }

    /**
     * Returns a [Set] of all keys contained in this map.
     */
    override val keys: MutableSet<Int>
        get() {
            if (needsCompaction) {
                compact()
            }
            // This is a snapshot; changing the returned set does not affect the map.
            val set = LinkedHashSet<Int>(this.count)

            val n = this.count
            var i = 0

            if (n > 0) {
                do {
                    set.add(this.keyArray[i])
                } while (++i < n)
            }

            return set
        }

    /**
     * Adds a value to the map for a key.
     */
    override fun put(key: Int, value: E): E? {
        return putValue(key, value)
    }

    /**
     * Adds all values from from for key / value pairs.
     */
    override fun putAll(from: Map<out Int, E>) {
        val entries = from.entries
        for ((key, value) in entries) {
            // Entries are stored one by one, so an existing key is overwritten.
            putValue(key, value)
        }
    }

    /**
     * Removes a value from the map for a key.
     */
    override fun remove(key: Int): E? {
        var value: E? = null

        val index = ViewExtensions.binarySearch(keyArray, key, count)
        if (index >= 0) {
            val v = valueArray.get(index)
            if (v !== REMOVED) {
                // Marking instead of shifting keeps removal to one search; shifting is left to the
                // next compaction.
                valueArray[index] = REMOVED

                needsCompaction = true
                value = v as E?
            }
        }

        return value
    }

    /**
     * Returns the number of data items in the map.
     */
    override val size: Int
        get() {
            if (needsCompaction) {
                compact()
            }
            return count

        }

    /**
     * Returns a list of all values contained in this map.
     */
    override val values: MutableCollection<E>
        get() {
            if (needsCompaction) {
                compact()
            }

            val n = count
            // This is a snapshot list of values in key order.
            val list = ArrayList<E>(n)

            for (i in 0 until n) {
                list.add(valueArray.get(i) as E)
            }

            return list
        }

    /**
     * Removes mapping for [key] with [value]
     */
    override fun remove(key: Int, value: E): Boolean {
        var result = false

        val index = ViewExtensions.binarySearch(keyArray, key, count)
        if (index >= 0) {
            val previousValue = valueArray[index]

            // Values are matched with ==, so passing null removes a stored null.
            if (previousValue !== REMOVED && previousValue == value) {
                valueArray[index] = REMOVED

                result = true
                needsCompaction = true
            }
        }

        return result
    }

    /**
     * Entry whose value can be replaced; the change is not written back to the map.
     */
    class MutableEntry<E>(override val key: Int, private var entryValue: E) :
        MutableMap.MutableEntry<Int, E> {
        override val value: E
            get() = entryValue

        override fun setValue(newValue: E): E {
            val oldValue = entryValue
            entryValue = newValue

            return oldValue
        }
    }

    /**
     * Read-only mapping entry. Fixed key and value.
     */
    class ReadOnlyEntry<E>(override val key: Int, override val value: E) :
        MutableMap.MutableEntry<Int, E> {
        override fun setValue(newValue: E): E {
            throw UnsupportedOperationException(
                "Operation is not supported for read-only collection"
            )
        }
    }

}
