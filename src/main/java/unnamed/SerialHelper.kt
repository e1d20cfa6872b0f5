/*
 * Interface whose companion exposes one shared CommonUtils instance as DEFAULT.
 */
package unnamed

interface SerialHelper {
	companion object {
		@JvmField
		val DEFAULT = CommonUtils()
	}
}
