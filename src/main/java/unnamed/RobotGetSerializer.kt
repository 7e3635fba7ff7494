/*
 * Serializes and deserializes RobotGetResponse under the serial name "robot:get" with four
 * elements: requestId, success, error and payload. The descriptor built in init fixes element
 * indices 0 to 3, and childSerializers, serialize and the deserialize loop all rely on them.
 * Deserialization records each element it reads as a bit in a mask, which is passed to the
 * RobotGetResponse constructor together with the values.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RobotGetSerializer : GeneratedSerializer<RobotGetResponse> {
    override val descriptor: SerialDescriptor

    init {
        // The element count of 4 must match the number of addElement calls below.
        val f = PluginGeneratedSerialDescriptor("robot:get", this, 4)
        // The second argument marks an element as optional, so payload is the only required
        // element.
        f.addElement("requestId", true)
        f.addElement("success", true)
        f.addElement("error", true)
        f.addElement("payload", false)
        this.descriptor = f
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        val requestIdSerializer = stringSerializer.nullable
        val errorSerializer = stringSerializer.nullable
        // The array order must follow the element indices. requestId and error are nullable
        // strings.
        return arrayOf(requestIdSerializer, Boolean.serializer(), errorSerializer, RobotNullableTradingResponseSerializer)
    }

    override fun serialize(encoder: Encoder, value: RobotGetResponse) {
        val serialDesc = this.descriptor
        val output = encoder.beginStructure(serialDesc)
        RobotGetResponse.writeSelf(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): RobotGetResponse {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        // Bits are 1 for requestId, 2 for success, 4 for error and 8 for payload. For example,
        // input with only success and payload gives 2 or 8 = 10.
        var mask = 0
        // These defaults remain when an element is absent from the input.
        var success = false
        var requestId: String? = null
        var error: String? = null
        var payload: RobotTradingResponse? = null
        var reading = true
        while (reading) {
            // The index -1 means decoding is done and ends the loop. Any index outside 0 to 3
            // throws UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw UnknownFieldException(index)
                            }
                            payload = input.decodeSerializableElement(desc, 3, RobotNullableTradingResponseSerializer, payload)
                            mask = mask or 8
                        } else {
                            error = input.decodeNullableSerializableElement(desc, 2, String.serializer(), error)
                            mask = mask or 4
                        }
                    } else {
                        success = input.decodeBooleanElement(desc, 1)
                        mask = mask or 2
                    }
                } else {
                    requestId = input.decodeNullableSerializableElement(desc, 0, String.serializer(), requestId)
                    mask = mask or 1
                }
            } else {
                reading = false
            }
        }
        input.endStructure(desc)
        return RobotGetResponse(mask, requestId, success, error, payload)

    }

}
