package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Last in NetHelper's chain, next to the wire: logs each call's path, HTTP status and time. */
class TrailingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val start = System.nanoTime()
        val response = chain.proceed(chain.request())
        // Whole milliseconds, truncated: 1_999_999 ns logs as 1ms. The timing brackets proceed()
        // alone.
        Log.d("Net", "${chain.request().method} ${chain.request().url.encodedPath} ${response.code} ${(System.nanoTime() - start) / 1_000_000}ms")
        return response
    }
}
