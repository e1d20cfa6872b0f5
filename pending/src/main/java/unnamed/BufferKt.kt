package unnamed

import java.io.EOFException
import java.nio.charset.StandardCharsets

@JvmField
val HEX_DIGITS = "0123456789abcdef".toByteArray(StandardCharsets.UTF_8)

@Throws(EOFException::class)
fun Buffer.readUtf8LineCrLf(byteCount: Long): String {
    val bufSize: Long = byteCount
    // byteCount is the index of the '\n'; a '\r' just before it is left out of the line.
    val hasCr: Boolean = bufSize > 0 && getByte(bufSize - 1) == 13.toByte()
    val res: String = if (hasCr) {
        this.readUtf8(bufSize - 1)
    } else {
        this.readUtf8(bufSize)
    }
    // Drops the line terminator, '\r\n' or '\n'. For example, "ab\r\n" with byteCount 3 returns
    // "ab" and skips 2 bytes.
    skip(if (hasCr) 2L else 1)
    return res
}

fun Buffer.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    val head = this.head ?: return if (selectTruncated) -2 else -1 // -2 means more bytes are needed.

    // Walk with local copies of the position so the buffer itself is left untouched.
    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit
    val trie = options.trie
    var result: Int = -1

    var triePos: Int = 0
    navigate@ while (true) {
        // A negative value marks a scan node of that many bytes; a non-negative value is a select
        // node's choice count.
        val scanOrSelect = trie[triePos]
        val possiblePrefixIndex = trie[triePos + 1]
        var nodeOptions = triePos + 2

        // Remember the longest prefix matched so far.
        if (possiblePrefixIndex != -1) {
            result = possiblePrefixIndex
        }

        if (segment == null) break

        var nextStep = 0
        if (scanOrSelect < 0) {
            // Scan node: every following byte must match in sequence.
            val trieLimit = nodeOptions + -scanOrSelect
            while (true) {
                // Masked to 0..255 because the trie stores bytes as unsigned ints.
                val byteVal = data[pos++].toInt() and 0xff
                if (byteVal != trie[nodeOptions++]) {
                    return result
                }
                val scanComplete = nodeOptions == trieLimit

                // Move on to the next segment once this one is used up.
                if (pos == limit) {
                    segment = segment!!.next!!
                    pos = segment.pos
                    data = segment.data
                    limit = segment.limit
                    // Segments form a ring, so returning to head means the buffer is exhausted.
                    if (segment === head) {
                        if (!scanComplete) break@navigate // The buffer ran out before the scan completed.
                        segment = null
                    }
                }

                if (scanComplete) {
                    nextStep = trie[nodeOptions]
                    break
                }
            }
        } else {
            // Select node: look for the byte among the node's choices.
            val byteVal = data[pos++].toInt() and 0xff
            val selectLimit = nodeOptions + scanOrSelect
            while (true) {
                if (nodeOptions == selectLimit) {
                    return result // No choice matches this byte.
                }
                if (byteVal == trie[nodeOptions]) {
                    // Each node's child pointers follow its choices, offset by the choice count.
                    nextStep = trie[nodeOptions + scanOrSelect]
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment === head) {
                            segment = null
                        }
                    }
                    break
                }
                nodeOptions++
            }
        }

        if (nextStep >= 0) return nextStep // A complete match.
        // Negative steps hold the negated trie position of the child node.
        triePos = -nextStep // Continue in the child node.
    }

    // The input ended mid-match. With selectTruncated set, -2 overrides any shorter match found.
    return if (selectTruncated) -2 else result
}
