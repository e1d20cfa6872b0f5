package unnamed

/** Base of the array and serial helpers; holds the range check their copies make. */
open class CommonUtils {
    companion object {
        /** Throws when [toIndex] runs past [size], before anything is copied. */
        @JvmStatic
        fun checkRangeEnd(toIndex: Int, size: Int) {
            // toIndex equal to size passes. E.g. size 5 accepts toIndex 5 and rejects 6.
            if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
        }
    }
}
