package unnamed

object ViewExtensions {

    /** Index of [value] in the first [size] sorted entries of [array], or the bitwise complement of where it would go. */
    fun binarySearch(array: IntArray, value: Int, size: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // ushr keeps the midpoint right when lo + hi overflows into a negative Int.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        // Returns -(insertion point) - 1: looking for 3 in [1, 5] ends with lo = 1 and returns -2.
        return lo.inv()
    }
}
