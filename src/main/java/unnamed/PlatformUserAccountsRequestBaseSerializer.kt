/*
 * Serializes PlatformUserAccountsRequestBase as a structure with a single optional element,
 * "list". On output, the list is omitted when it equals the default and the format does not ask
 * for defaults. On input, a bitmask records whether the element was seen, and both the mask and
 * the decoded list go to the class's constructor. Both directions use the same child serializer,
 * which is taken from the class's own childSerializers array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Handles one optional element, "list", the list property.
 */
object PlatformUserAccountsRequestBaseSerializer : GeneratedSerializer<PlatformUserAccountsRequestBase> {
    /**
     * The serial name is fixed, and the descriptor declares exactly one element.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.multiplatform.feature.auth.impl.data.rawmodel.PlatformUserAccountsRequestBase",
        PlatformUserAccountsRequestBaseSerializer,
        1
    ).apply {
        // The true flag marks "list" as optional, so the input may leave it out without an error.
        addElement("list", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 of childSerializers is lazy, and .value gets the serializer for the list.
        return arrayOf(PlatformUserAccountsRequestBase.childSerializers[0].value)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: PlatformUserAccountsRequestBase) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Unless defaults must be encoded, a list equal to Clock2.listOf("accounts") is left
        // out of the output.
        if (!(structEncoder.shouldEncodeElementDefault(descriptor, 0))) {
            if (value.list == Clock2.listOf("accounts")) {
                /* pass */
            } else {
                structEncoder.encodeSerializableElement(
                    descriptor,
                    0,
                    PlatformUserAccountsRequestBase.childSerializers[0].value,
                    value.list
                )
            }
        } else {
            // When the format asks for defaults, the list is written even if it equals the
            // default.
            structEncoder.encodeSerializableElement(
                descriptor,
                0,
                PlatformUserAccountsRequestBase.childSerializers[0].value,
                value.list
            )
        }
        // endStructure must come after every element has been written, or the structure is left
        // unclosed.
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlatformUserAccountsRequestBase {
        val structDecoder = decoder.beginStructure(descriptor)
        val serializers = PlatformUserAccountsRequestBase.childSerializers
        var bitMap: Int
        var accounts: List<Any?>? = null
        var decodeDone = false
        bitMap = 0
        // Reads element indices until the decoder reports DECODE_DONE; with an empty input {} the
        // loop ends at once, leaving bitMap at 0 and accounts at null.
        while (!decodeDone) {
            val elementIndex = structDecoder.decodeElementIndex(descriptor)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    decodeDone = true
                    continue
                }

                0 -> {
                    // The earlier accounts value is passed as the previous value, so a repeated
                    // "list" key hands the decoder what was read so far.
                    accounts = structDecoder.decodeSerializableElement(
                        descriptor,
                        0,
                        serializers[0].value,
                        accounts
                    ) as List<Any?>?
                    bitMap = bitMap or 1
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        structDecoder.endStructure(descriptor)
        // The constructor gets the mask along with the list, so it can tell a missing element from
        // one that was decoded.
        return PlatformUserAccountsRequestBase(bitMap, accounts)
    }
}
