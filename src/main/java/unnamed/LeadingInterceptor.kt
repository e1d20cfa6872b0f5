package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** First in NetHelper's chain: every call asks for the server's JSON envelope. */
class LeadingInterceptor : Interceptor {
    /**
     * header() replaces any Accept value the request already had instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
