/*
 * Encodes and decodes OlympBackendException as a structure with two required string elements, code
 * at index 0 and msg at index 1. The descriptor, childSerializers, serialize and deserialize all
 * address the elements by these same indices, so their order must stay in step. Deserialize
 * accepts the elements in whatever order the decoder reports them and records each one in a bit
 * mask. It then fails if either element never arrived.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object BackendExceptionSerializer : GeneratedSerializer<OlympBackendException> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.utils.OlympBackendException", this, 2).apply {
            // The false flag marks both elements as non-optional, which is why deserialize insists
            // on seeing both.
            addElement("code", false)
            addElement("msg", false)
        }

    /**
     * Serializer order matches the element indices: position 0 for code, position 1 for msg.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: OlympBackendException) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.code)
            encodeStringElement(descriptor, 1, value.msg)
        }
    }

    override fun deserialize(decoder: Decoder): OlympBackendException {
        // These defaults are never returned, because a missing element makes deserialize throw
        // before the constructor call.
        var code = ""
        var msg = ""
        // Bit mask of the elements that were read
        var seen = 0

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // DECODE_DONE ends the loop once the decoder has no more elements for this
                    // structure.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        code = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        msg = decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Bit 1 means code was read and bit 2 means msg was read. For example, input holding only
        // code leaves seen at 1, so the call reports msg as missing.
        if (seen != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        return OlympBackendException(code, msg)
    }
}
