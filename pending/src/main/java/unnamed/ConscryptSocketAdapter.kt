/*
 * Recognizes SSL sockets whose class lies under the given package, and builds an adapter from the
 * nearest class in the socket's hierarchy whose simple name is OpenSSLSocketImpl.
 */
package unnamed

import javax.net.ssl.SSLSocket

internal class ConscryptSocketAdapter : DeferredSocketAdapter.Factory {
    private val packageName = "com.google.android.gms.org.conscrypt"

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket.javaClass.name.startsWith("$packageName.", ignoreCase = false)
    }

    override fun buildSocketAdapter(sslSocket: SSLSocket): SocketAdapter {
        var socketClass: Class<in SSLSocket> = sslSocket.javaClass
        val javaClass = socketClass
        // Walks up the superclasses; reaching the top without a match throws AssertionError.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $javaClass")
        }
        return OpenSslSocketAdapter(socketClass)
    }
}
