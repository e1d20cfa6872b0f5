/*
 * Tracks one request/response exchange over a codec's connection and wraps the request body sink
 * and the response body source so byte counts are checked against the declared length. Each
 * wrapper routes its end or failure through its own complete, which runs once and calls finish.
 * finish records failures, emits body end or failure events, and hands the outcome to the call
 * through messageDone. trackFailure updates connection health flags under the connection's lock,
 * so connections that break or refuse streams stop taking new exchanges.
 */
package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException
import unnamed.Buffer
import okio.ForwardingSink
import okio.ForwardingSource
import okio.Sink
import unnamed.Source

class HttpExchange(
  val call: RealCall,
  val eventListener: EventListener,
  val finder: ExchangeFinder,
  val codec: ExchangeCodec
) {
  var flagged: Boolean = false

  val connection: RealConnection = codec.connection()

  /**
   * Generic over the exception so complete can pass null on success, or write throw complete(e)
   * and rethrow whatever messageDone returns.
   */
  fun <E: IOException?> finish(
    bytesRead: Long,
    responseDone: Boolean,
    requestDone: Boolean,
    e: E
  ): E {
    if (e != null) {
      trackFailure(e!!)
    }
    if (requestDone) {
      if (e != null) {
        eventListener.requestFailed(call, e!!)
      } else {
        eventListener.requestBodyEnd(call, bytesRead)
      }
    }
    if (responseDone) {
      if (e != null) {
        eventListener.responseFailed(call, e!!)
      } else {
        eventListener.responseBodyEnd(call, bytesRead)
      }
    }
    return call.messageDone(
        exchange = this,
        requestDone = requestDone,
        responseDone = responseDone,
        e = e
    )
  }

  /**
   * Reads the response headers and attaches this exchange to the resulting builder.
   */
  fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
    // On an IOException the failure is reported and recorded before it is rethrown; a null builder
    // from the codec is returned unchanged.
    try {
      val result = codec.readResponseHeaders(expectContinue)
      result?.initExchange(this)
      return result
    } catch (e: IOException) {
      eventListener.responseFailed(call, e)
      trackFailure(e)
      throw e
    }
  }

  fun trackFailure(e: IOException) {
    finder.trackFailure(e)
    val connection = codec.connection()
    // Example: the first REFUSED_STREAM raises refusedStreamCount to 1 and keeps the connection; a
    // second raises it to 2 and stops new exchanges. A CANCEL reset on a canceled call leaves the
    // counters unchanged.
    synchronized(connection) {
      if (e is StreamResetException) {
        if (e.errorCode == ErrorCode.REFUSED_STREAM) {
          connection.refusedStreamCount++
          if (connection.refusedStreamCount > 1) {
            connection.noNewExchanges = true
            connection.routeFailureCount++
          }
        } else if (e.errorCode != ErrorCode.CANCEL || !call.canceled) {
          connection.noNewExchanges = true
          connection.routeFailureCount++
        }
      } else if (!connection.isMultiplexed || e is ConnectionShutdownException) {
        connection.noNewExchanges = true

        // If this route hasn't completed a call, avoid it for new connections.
        if (connection.successCount == 0) {
          connection.connectFailed(call.client, connection.route(), e)
          connection.routeFailureCount++
        }
      }
    }
  }

  /** Sink that checks the written length and reports the end of the request body. */
  inner class RequestBodySink(
    delegate: Sink,
    val expectedLength: Long
  ) : ForwardingSink(delegate) {
    var completed = false
    var bytesReceived = 0L
    var closed = false

    override fun write(source: Buffer, byteCount: Long) {
      check(!closed) { "closed" }
      // -1 means the length is unknown. Example: expected 10 with 8 already written, a write of 3
      // totals 11 and throws before any bytes reach the delegate; this throw is outside the try,
      // so complete does not see it.
      if (expectedLength != -1L && bytesReceived + byteCount > expectedLength) {
        throw ProtocolException(
            "expected $expectedLength bytes but received ${bytesReceived + byteCount}")
      }
      try {
        super.write(source, byteCount)
        bytesReceived += byteCount
      } catch (e: IOException) {
        throw complete(e)
      }
    }

    /**
     * The completed flag lets only the first call reach finish; later calls just return e.
     */
    fun <E : IOException?> complete(e: E): E {
      if (completed) return e
      completed = true
      return finish(bytesReceived, responseDone = false, requestDone = true, e = e)
    }

    override fun close() {
      if (closed) return
      closed = true
      // closed is set before the length check, so a short body throws once and a second close
      // returns at once.
      if (expectedLength != -1L && bytesReceived != expectedLength) {
        throw ProtocolException("unexpected end of stream")
      }
      try {
        super.close()
        complete(null)
      } catch (e: IOException) {
        throw complete(e)
      }
    }

    override fun flush() {
      try {
        super.flush()
      } catch (e: IOException) {
        throw complete(e)
      }
    }
  }

  /** Source that checks the read length and reports the start and end of the response body. */
  inner class ResponseBodySource(
    delegate: Source,
    val expectedLength: Long
  ) : ForwardingSource(delegate) {
    var bytesRead = 0L
    var completed = false
    var closed = false
    var pendingStartEvent = true

    /**
     * A zero-length body has nothing to read, so the exchange completes at construction, which
     * also emits the start event.
     */
    init {
      if (expectedLength == 0L) {
        complete(null)
      }
    }

    fun <E : IOException?> complete(e: E): E {
      if (completed) return e
      completed = true
      // Ensures responseBodyStart precedes the end event even if read was never called; on an
      // error the start event is skipped.
      if (e == null && pendingStartEvent) {
        pendingStartEvent = false
        eventListener.responseBodyStart(call)
      }
      return finish(bytesRead, responseDone = true, requestDone = false, e = e)
    }

    override fun close() {
      if (closed) return
      closed = true
      try {
        super.close()
        complete(null)
      } catch (e: IOException) {
        throw complete(e)
      }
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
      check(!closed) { "closed" }
      try {
        val read = delegate.read(sink, byteCount)
        if (pendingStartEvent) {
          pendingStartEvent = false
          eventListener.responseBodyStart(call)
        }
        if (read == -1L) {
          complete(null)
          return -1L
        }
        val newBytesRead = bytesRead + read
        // Example: expected 5 with 3 read so far, 4 more gives 7 and throws; the catch below
        // passes it through complete, so the listener sees responseFailed.
        if (expectedLength != -1L && newBytesRead > expectedLength) {
          throw ProtocolException("expected $expectedLength bytes but received $newBytesRead")
        }
        bytesRead = newBytesRead
        // Completes as soon as the declared length is reached; a later -1 calls complete again,
        // which then returns at once.
        if (newBytesRead == expectedLength) {
          complete(null)
        }
        return read
      } catch (e: IOException) {
        throw complete(e)
      }
    }
  }

}
