/*
 * Declares a suspending fetch plus a factory that may return null to decline data.
 */
package unnamed

interface Fetcher {
    suspend fun fetch(): FetchResult

    fun interface Factory<T : Any> {
        fun create(data: T, options: FetchOptions): Fetcher?
    }
}
