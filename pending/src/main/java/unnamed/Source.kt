package unnamed

import java.io.Closeable
import java.io.IOException

/**
 * Supplies a stream of bytes.
 *
 * 提供字节流的来源
 */
interface Source : Closeable {
    /**
     * Reads bytes from this source into `sink`.
     * @throws IOException
     */
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    /**
     * Returns the timeout for this source.
     */
    fun timeout(): Timeout

    /**
     * Closes this source.
     * @throws IOException
     */
    @Throws(IOException::class)
    override fun close()
}
