/*
 * Task that hands one stream to its connection's listener; an IOException is logged and the stream
 * is closed with PROTOCOL_ERROR.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class ListenerTask(
    name: String,
    private val connection: Http2Connection,
    private val stream: Http2Stream
) : Task(name, true) {
    override fun runOnce(): Long {
        try {
            connection.listener.onStream(stream)
        } catch (e: IOException) {
            Platform.get().log(4, "Http2Connection.Listener failure for " + connection.hostName, e)
            try {
                stream.close(ErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        }
        return -1L
    }
}
