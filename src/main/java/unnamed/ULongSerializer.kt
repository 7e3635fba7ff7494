/*
 * Serializes ULong as an inline signed Long under the name kotlin.ULong, keeping the same bits in
 * both directions.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ULongSerializer : KSerializer<ULong> {
    override val descriptor = createNamedSerializer(Long.serializer(), "kotlin.ULong")

    override fun serialize(encoder: Encoder, value: ULong) {
        // Values above Long.MAX_VALUE are written as negatives; for example, ULong.MAX_VALUE is
        // encoded as -1.
        encoder.encodeInline(descriptor).encodeLong(value.toLong())
    }

    override fun deserialize(decoder: Decoder): ULong {
        // toULong reverses the reinterpretation, so -1 decodes back to ULong.MAX_VALUE.
        return decoder.decodeInline(descriptor).decodeLong().toULong()
    }
}
