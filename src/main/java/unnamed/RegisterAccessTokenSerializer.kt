/*
 * Converts the registration's token to and from a structure of four fields. serialize writes them
 * in index order. deserialize accepts them in whatever order the format supplies, stores each one
 * by its index, records it in a bit mask, and then builds the token. RegisterAccessToken is just
 * another name for AccessToken.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

typealias RegisterAccessToken = AccessToken

/** The token that a registration answers with: its four fields under their own names, all required. */
object RegisterAccessTokenSerializer : KSerializer<AccessToken> {
    /**
     * The order of the elements fixes their indices, which serialize and deserialize both
     * hard-code, so adding or moving an element means updating both.
     */
    override val descriptor = buildClassSerialDescriptor("RegisterAccessToken") {
        element<String>("accessToken")
        element<String>("refreshToken")
        element<Long>("expiresIn")
        element<String>("tokenType")
    }

    override fun serialize(encoder: Encoder, value: AccessToken) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.accessToken)
        encodeStringElement(descriptor, 1, value.refreshToken)
        encodeLongElement(descriptor, 2, value.expiresIn)
        encodeStringElement(descriptor, 3, value.tokenType)
    }

    override fun deserialize(decoder: Decoder): AccessToken = decoder.decodeStructure(descriptor) {
        // One slot per index; expiresIn is stored boxed as a Long.
        val values = arrayOfNulls<Any>(4)
        var mask = 0
        while (true) {
            // Indices come in whatever order the format yields, so the loop does not assume the
            // order 0, 1, 2, 3.
            val index = decodeElementIndex(descriptor)
            when (index) {
                // DECODE_DONE ends the loop. A field that arrives twice overwrites its slot, so
                // the last value wins.
                CompositeDecoder.DECODE_DONE -> break
                2 -> values[2] = decodeLongElement(descriptor, 2)
                // The three string fields share this branch and are stored at their own index. Any
                // other index, including an unknown name, throws UnknownFieldException.
                0, 1, 3 -> values[index] = decodeStringElement(descriptor, index)
                else -> throw UnknownFieldException(index)
            }
            // One bit per index, so reading all four fields gives 1 + 2 + 4 + 8 = 15.
            mask = mask or (1 shl index)
        }
        // The first value passes through requireFields together with the mask and 15, which is the
        // mask with all four bits set. The other three values are cast directly.
        AccessToken(
            ConfigResponseBaseTypes.requireFields(values[0], mask, 15, descriptor) as String,
            values[1] as String, values[2] as Long, values[3] as String,
        )
    }
}
