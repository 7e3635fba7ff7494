/*
 * Converts TrTraffic to and from a structure with five optional elements: one Long and four
 * Strings. Element indices 0 to 4 mean the same field in the descriptor, serialize, deserialize
 * and childSerializers, so they must stay in the same order. Each field's default is 0 or the
 * empty string. Writing skips a field that still holds its default unless the format asks for
 * defaults. Reading starts from the defaults, so any field absent from the input keeps its
 * default.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object TrafficSerializer : GeneratedSerializer<TrTraffic> {

    /**
     * The element names are the keys written to and read from the encoded form. isOptional lets
     * input that lacks a key still decode.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.multiplatform.feature.auth.impl.data.rawmodel.TrTraffic") {
        element<Long>("affiliate_id", isOptional = true)
        element<String>("affiliate_channel", isOptional = true)
        element<String>("affiliate_channel2", isOptional = true)
        element<String>("land", isOptional = true)
        element<String>("ref_channel", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: TrTraffic) {
        encoder.encodeStructure(descriptor) {
            // With default encoding off, an affiliateId of 0 is left out of the output, while 42
            // is written under affiliate_id.
            if (shouldEncodeElementDefault(descriptor, 0) || value.affiliateId != 0L) {
                encodeLongElement(descriptor, 0, value.affiliateId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.affiliateChannel != "") {
                encodeStringElement(descriptor, 1, value.affiliateChannel)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.affiliateChannel2 != "") {
                encodeStringElement(descriptor, 2, value.affiliateChannel2)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.land != "") {
                encodeStringElement(descriptor, 3, value.land)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.refChannel != "") {
                encodeStringElement(descriptor, 4, value.refChannel)
            }
        }
    }

    override fun deserialize(decoder: Decoder): TrTraffic {
        var affiliateId: Long = 0
        var affiliateChannel: String = ""
        var affiliateChannel2: String = ""
        var land: String = ""
        var refChannel: String = ""
        decoder.decodeStructure(descriptor) {
            // Elements are read in whatever order the input gives until decodeElementIndex returns
            // -1. A repeated key overwrites the earlier value, and an index outside 0 to 4 raises
            // UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> affiliateId = decodeLongElement(descriptor, 0)
                    1 -> affiliateChannel = decodeStringElement(descriptor, 1)
                    2 -> affiliateChannel2 = decodeStringElement(descriptor, 2)
                    3 -> land = decodeStringElement(descriptor, 3)
                    4 -> refChannel = decodeStringElement(descriptor, 4)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Fields never seen in the input are built with their initial defaults.
        return TrTraffic(
            affiliateId = affiliateId,
            affiliateChannel = affiliateChannel,
            affiliateChannel2 = affiliateChannel2,
            land = land,
            refChannel = refChannel
        )
    }

    /**
     * Listed in descriptor order so that each index gets its element's type serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    /**
     * TrTraffic has no type parameters, so there are no serializers to supply.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
