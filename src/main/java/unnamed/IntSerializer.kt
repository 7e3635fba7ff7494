/*
 * Serializes Int as a primitive INT named kotlin.Int, writing and reading it directly through
 * encodeInt and decodeInt.
 */
package unnamed

object IntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Int", PrimitiveKinds.INT)

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }

    override fun deserialize(decoder: Decoder): Int = decoder.decodeInt()
}
