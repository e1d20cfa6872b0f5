/*
 * Single-method callback given a request and its response, with a shared default ViewUtils.
 */
package unnamed

import java.io.IOException

public fun interface Interceptor2 {
    @Throws(IOException::class)
    public fun intercept(request: Request, response: Response)

    public companion object {
        @JvmField
        public val DEFAULT: ViewUtils = ViewUtils()
    }
}
