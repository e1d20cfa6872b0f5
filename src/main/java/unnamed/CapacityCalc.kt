package unnamed

object CapacityCalc {

    /** Array sizes grow to fill whole 16-byte allocation steps, like Android's sparse arrays do. */
    fun alignCapacity(need: Int): Int {
        val bytes = need * 4
        for (i in 4..31) {
            // E.g. need 6: 24 bytes fits 64 - 12 = 52, so 13 slots.
            if (bytes <= (1 shl i) - 12) return ((1 shl i) - 12) / 4
        }
        return need
    }
}
