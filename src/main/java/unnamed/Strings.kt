/*
 * A null-safe not-empty test for text, with a static form Java can call.
 */
package unnamed

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

@JvmName("isNotNullOrEmptyText")
fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()
