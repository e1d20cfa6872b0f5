package unnamed

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The channel written into the installed package, with its other keys as extras. */
data class ChannelInfo(val version: Int, val channel: String?, val extras: Map<String, String>)

// The channel JSON sits in the APK signing block under this id.
private const val CHANNEL_BLOCK_ID = 0x71777777

/** Reads the channel JSON from the package's signing block; null when the file carries none. */
fun readChannelJson(apk: File): String? = runCatching {
    RandomAccessFile(apk, "r").use { file ->
        val length = file.length()
        // End of central directory: the last record starting with 0x06054b50 (a comment may follow).
        val tailSize = minOf(length, 0xFFFFL + 22).toInt()
        val tail = ByteArray(tailSize)
        file.seek(length - tailSize)
        file.readFully(tail)
        val tailBuf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
        var eocd = -1
        for (i in tailSize - 22 downTo 0) {
            if (tailBuf.getInt(i) == 0x06054b50) {
                eocd = i
                break
            }
        }
        if (eocd < 0) return null
        val centralDirOffset = tailBuf.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
        // The block ends with its size (8 bytes) and the magic "APK Sig Block 42" (16 bytes).
        val footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN)
        file.seek(centralDirOffset - 24)
        file.readFully(footer.array())
        if (String(footer.array(), 8, 16, Charsets.US_ASCII) != "APK Sig Block 42") return null
        val blockSize = footer.getLong(0)
        val pairs = ByteArray((blockSize - 24).toInt())
        file.seek(centralDirOffset - blockSize)
        file.readFully(pairs)
        val buf = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN)
        while (buf.remaining() >= 12) {
            val pairLength = buf.long
            val id = buf.int
            val valueLength = (pairLength - 4).toInt()
            if (id == CHANNEL_BLOCK_ID) {
                val value = ByteArray(valueLength)
                buf.get(value)
                return String(value, Charsets.UTF_8)
            }
            buf.position(buf.position() + valueLength)
        }
        null
    }
}.getOrNull()
