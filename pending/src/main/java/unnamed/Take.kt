package unnamed

class Take<T>(private val sequence: Sequence<T>, private val count: Int) : Sequence<T>, DroppableSequence<T> {
    init {
        // Zero is allowed and skips nothing.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Take<T> {
        // Skips are combined, so count 3 followed by drop(2) gives Take(sequence, 5).
        val total = count + n
        // A negative total means the sum overflowed, so this sequence is wrapped instead.
        return if (total < 0) Take(this, n) else Take(sequence, total)
    }

    // Skips the first [count] elements lazily before handing out the rest.
    override fun iterator() = object : Iterator<T> {
        private var left = count
        private val iterator = sequence.iterator()

        override fun next() : T {
            // Both next and hasNext skip first, so either call may come first. With too few
            // elements, next throws from the source iterator.
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.next()
        }

        override fun hasNext(): Boolean {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.hasNext()
        }
    }
}
