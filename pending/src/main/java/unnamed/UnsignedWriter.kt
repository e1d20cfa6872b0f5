/*
 * Appends each integer as unsigned decimal text, reading its bits as unsigned, so a byte of -1 is
 * written as 255.
 */
package unnamed

class UnsignedWriter(sb: CharArrayBuilder) : AbstractWriter(sb) {
    override fun writeByte(value: Byte) {
        append(value.toUByte().toString())
    }

    override fun writeShort(value: Short) {
        append(value.toUShort().toString())
    }

    override fun writeInt(value: Int) {
        append(value.toUInt().toString())
    }

    override fun writeLong(value: Long) {
        append(value.toULong().toString())
    }
}
