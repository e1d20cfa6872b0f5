/*
 * Reads a pool size once from a system property, using 1024 * 1024 when it is missing or not an
 * integer, and creates a char-array pool.
 */
package unnamed

internal object JsonPool {

    val poolSize: Int

    val charBufferPool: CharArrayPool<CharArray>
    var poolHits = 0

    init {

        val rawPoolSize = runCatching {
            val value = System.getProperty("kotlinx.serialization.json.pool.size")
            value.toIntOrNull()
        }.getOrNull()
        poolSize = rawPoolSize ?: (1024 * 1024)
        charBufferPool = CharArrayPool()
    }

}
