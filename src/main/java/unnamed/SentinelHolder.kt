/*
 * Holds one shared plain object, equal only to itself by identity.
 */
package unnamed

object SentinelHolder {
  @JvmField
  val sentinel: Any = Any()
}
