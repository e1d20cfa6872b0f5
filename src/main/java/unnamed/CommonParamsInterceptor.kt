package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends NetHelper's common parameters as headers on every request, refreshed by [refresh] first, and the
 * signed-in user's token as "Token".
 */
class CommonParamsInterceptor(
    private val params: MutableMap<String, String>,
    private val refresh: (MutableMap<String, String>) -> Unit,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = request.headers.newBuilder()
        // The lock keeps concurrent calls from refreshing and reading the shared map at once.
        synchronized(params) {
            refresh(params)
            // The channel name is Chinese text, which OkHttp's checked add refuses.
            params.forEach { (k, v) -> headers.removeAll(k).addUnsafeNonAscii(k, v) }
        }
        // Skipped when signed out. removeAll first, so a caller-set Token is replaced rather than
        // doubled.
        currentToken()?.let { headers.removeAll("Token").add("Token", it) }
        return chain.proceed(request.newBuilder().headers(headers.build()).build())
    }
}
