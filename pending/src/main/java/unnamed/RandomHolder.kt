/*
 * Random adapter whose impl resolves to the calling thread's own Random.
 */
package unnamed

import java.util.Random

class RandomHolder : JavaRandomAdapter() {
    private val randomStorage = RandomThreadLocal()

    override val impl: Random
        get() = randomStorage.get()
}
