/*
 * Lets a timed component be dismissed and report a count.
 */
package unnamed

interface TimedCallback {
    fun dismiss()
    fun getCount(): Int

}
