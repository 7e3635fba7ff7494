/*
 * Reads and writes MessageSuccess as a four-element structure: requestId, success, error and
 * payload. Writing is delegated to MessageSuccess.writeSelf between beginStructure and
 * endStructure. Reading loops over the element indices the decoder returns and keeps each value in
 * a local. It records which elements appeared in a bitmask that it passes to the MessageSuccess
 * constructor. The payload serializer comes from MessageSuccess.lazySerializers at index 3, both
 * when decoding and in childSerializers.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BearerResponseSerializer : GeneratedSerializer<MessageSuccess> {
    override val descriptor: SerialDescriptor
        = PluginGeneratedSerialDescriptor("platform:ws:message:success", BearerResponseSerializer, 4).apply {
            addElement("requestId", true)
            addElement("success", true)
            addElement("error", true)
            addElement("payload", false)
        }
    override fun serialize(encoder: Encoder, value: MessageSuccess) {
        val composite = encoder.beginStructure(descriptor)
        MessageSuccess.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): MessageSuccess =
        decoder.beginStructure(descriptor).run {
            var readSerializers = true
            var requestId: String? = null
            var success = false
            var error: String? = null
            var payload: BetPayload? = null
            // Bit i is set when element i is decoded; e.g. requestId and payload present gives
            // 0b1001 = 9.
            var seen0 = 0
            val sers = MessageSuccess.lazySerializers()
            while (readSerializers) {
                // Indices may arrive in any order, so each branch only stores its value; any index
                // outside 0..3 raises UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    // DECODE_DONE is the only way the loop ends normally.
                    CompositeDecoder.DECODE_DONE -> { readSerializers = false }
                    0 -> {
                        // The value read so far is passed as the previous value, so a repeated key
                        // is decoded against it.
                        requestId = decodeNullableSerializableElement( descriptor, i, StringSerializer, requestId )
                        seen0 = seen0 or (1 shl i)
                    }
                    1 -> {
                        success = decodeBooleanElement(descriptor, i)
                        seen0 = seen0 or (1 shl i)
                    }

                    2 -> {
                        error = decodeNullableSerializableElement(
                            descriptor,
                            i,
                            StringSerializer,
                            error
                        )
                        seen0 = seen0 or (1 shl i)
                    }

                    3 -> {
                        // The lazily created serializer at index 3 is cast to
                        // KSerializer<BetPayload>; payload stays null if element 3 never appears.
                        payload = decodeSerializableElement(descriptor, i, sers[i].value as KSerializer<BetPayload>, payload)
                        seen0 = seen0 or (1 shl i)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(descriptor)
            // Elements that never appeared keep their local defaults: null requestId and error,
            // false success, null payload.
            MessageSuccess(seen0, requestId, success, error, payload)
        }
    /**
     * Serializers are listed in element order 0 to 3; the two nullable strings match the nullable
     * decoding of requestId and error.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val sers = MessageSuccess.lazySerializers()
        return arrayOf(
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            sers[3].value
        )
    }

    /**
     * No type-parameter serializers are supplied.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
