/*
 * Converts OurBackendResponse to and from any kotlinx.serialization format, with the serializer
 * for the result's type supplied as typeSerial0. The descriptor fixes three elements in index
 * order: code, message, result. childSerializers, serialize and deserialize all rely on those
 * indices. Encoding always writes code and leaves out a null message or result unless the format
 * asks for defaults. Decoding accepts the elements in any order and records which ones appeared.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
class OurBackendResponseSerializer(
    val typeSerial0: KSerializer<*>
) : GeneratedSerializer<OurBackendResponse<Any?>> {

    /**
     * The order of the addElement calls fixes indices 0, 1 and 2, which every element call below
     * uses. code is the only required element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.multiplatform.utils.OurBackendResponse",
            generatedSerializer = this,
            elementsCount = 3
        ).apply {
            addElement(
                name = "code",
                isOptional = false
            )
            addElement(
                name = "message",
                isOptional = true
            )
            addElement(
                name = "result",
                isOptional = true
            )
        }

    /**
     * The entries must follow descriptor order. Both optional fields are wrapped as nullable so
     * that explicit nulls are accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val message = String.serializer().nullable
        // The unchecked cast is needed so that nullable can be applied to the star-projected type
        // serializer.
        val result = (typeSerial0 as KSerializer<Any>).nullable
        return arrayOf(Int.serializer(), message, result)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return arrayOf(typeSerial0)
    }

    override fun serialize(
        encoder: Encoder,
        value: OurBackendResponse<Any?>
    ) {
        val descriptor = this.descriptor
        val struct = encoder.beginStructure(descriptor)
        struct.encodeIntElement(descriptor, 0, value.code)
        val encodeMessage = struct.shouldEncodeElementDefault(descriptor, 1)
        val message = value.message
        // A non-null message is always written. A null one is written only when
        // shouldEncodeElementDefault says the format wants default values.
        if (encodeMessage || message != null) {
            struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
        }
        val encodeResult = struct.shouldEncodeElementDefault(descriptor, 2)
        val result = value.result
        if (encodeResult || result != null) {
            struct.encodeNullableSerializableElement(descriptor, 2, typeSerial0 as KSerializer<Any>, result)
        }
        struct.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): OurBackendResponse<Any?> {
        val descriptor = this.descriptor
        val struct = decoder.beginStructure(descriptor)
        var message: String? = null
        var reading = true
        // A bit mask of the decoded elements: 1 for code, 2 for message, 4 for result. For
        // example, input holding only code and result gives 1 or 4 = 5.
        var seen = 0
        // Stays 0 when code is absent from the input; bit 1 of seen is then unset.
        var code = 0
        var result: Any? = null
        while (reading) {
            // Elements may arrive in any order. DECODE_DONE ends the loop, and any index above 2
            // throws UnknownFieldException.
            when (val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    code = struct.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current value is passed as the previous value, which the library can use
                    // if the element appears more than once.
                    message = struct.decodeNullableSerializableElement(descriptor, 1, String.serializer(), message)
                    seen = seen or 2
                }
                2 -> {
                    result = struct.decodeNullableSerializableElement(descriptor, 2, typeSerial0 as KSerializer<Any>, result)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The presence mask goes to the constructor as its first argument, together with the
        // decoded values.
        return OurBackendResponse(seen, code, result, message)
    }
}
