/*
 * Companion extensions wrapping asList, copyOfRange and System.arraycopy, callable statically from
 * Java through @JvmStatic.
 */
package unnamed

open class ArrayUtils : CommonUtils() {
	companion object {
		@JvmStatic
		fun <T> Array<T>.asListOf(): List<T> {
			return this.asList()
		}

		@JvmStatic
		fun ByteArray.copyOfRangeBytes(fromIndex: Int, toIndex: Int): ByteArray {
			// Passes toIndex and size to CommonUtils.checkRangeEnd before copyOfRange runs its own
			// checks.
			CommonUtils.checkRangeEnd(toIndex, size)
			return copyOfRange(fromIndex, toIndex)
		}

		@JvmStatic
		fun ByteArray.copyBytesInto(destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
			// Copies endIndex minus startIndex bytes, so startIndex 2 and endIndex 5 copy three
			// bytes starting at destinationOffset.
			System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
		}

		@JvmStatic
		fun Array<Any?>.copyObjectsInto(destination: Array<Any?>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size) {
			// With all defaults the whole array goes to the start of destination.
			System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
		}
	}
}
