package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [UInt] values. Delegates serialization of unsigned integers to
 * [IntSerializer] using [UInt.toInt] and [UInt] constructor as converters.
 */
internal object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor =
        createNamedSerializer(IntSerializer, "kotlin.UInt")

    /**
     * Values above Int.MAX_VALUE encode as negative ints, for example 4294967295u as -1. Decoding
     * with toUInt restores the original value.
     */
    override fun serialize(encoder: Encoder, value: UInt) = encoder.encodeInline(descriptor).encodeInt(value.toInt())
    override fun deserialize(decoder: Decoder): UInt = decoder.decodeInline(descriptor).decodeInt().toUInt()
}
