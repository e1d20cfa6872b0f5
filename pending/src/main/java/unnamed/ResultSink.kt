/*
 * Accepts and returns result lists per request params; EMPTY is one shared instance.
 */
package unnamed

interface ResultSink {
    fun deliver(params: RequestParams, results: List<ResultEntry>)
    fun snapshot(params: RequestParams): List<ResultEntry>

    companion object {
        @JvmField
        val EMPTY: EmptyResultSink = EmptyResultSink()
    }
}
