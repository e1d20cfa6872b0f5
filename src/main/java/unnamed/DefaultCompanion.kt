/*
 * Open CommonUtils subclass that adds no members of its own.
 */
package unnamed

open class DefaultCompanion : CommonUtils()
