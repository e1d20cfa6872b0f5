/*
 * Serializes Float as a primitive FLOAT named kotlin.Float, handing values straight to the encoder
 * or decoder.
 */
package unnamed

object FloatSerializer : KSerializer<Float> {
	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT)
	override fun deserialize(decoder: Decoder): Float {
		return decoder.decodeFloat()
	}

	override fun serialize(encoder: Encoder, value: Float) {
		encoder.encodeFloat(value)
	}
}
