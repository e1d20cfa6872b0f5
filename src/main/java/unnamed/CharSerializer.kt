/*
 * Serializes a Char as a primitive CHAR named "kotlin.Char", writing it straight to the encoder
 * and reading it straight back. The file-level suppression is what allows the library-internal
 * descriptor to be built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PrimitiveSerialDescriptor

object CharSerializer : KSerializer<Char> {
  // The descriptor class is constructed directly; it is internal to the serialization library.
  override val descriptor: SerialDescriptor =
    PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)

  override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()

  override fun serialize(encoder: Encoder, value: Char) {
    encoder.encodeChar(value)
  }
}
