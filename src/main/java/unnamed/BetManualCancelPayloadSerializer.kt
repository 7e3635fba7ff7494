/*
 * Serializes BetManualCancelPayload with kotlinx.serialization as a two-element structure: a
 * string accountType at index 0 and a long platformId at index 1. Encoding hands the whole object
 * to the class's write$Self. Decoding reads elements in whatever order the decoder reports and
 * records each one it sees in a bitmask, which it passes to the constructor.
 */
package unnamed

import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

public object BetManualCancelPayloadSerializer : GeneratedSerializer<BetManualCancelPayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.TradingRequestImpl.BetManualCancelPayload", this, 2).apply {
            // The false argument marks each element as required rather than optional.
            addElement("accountType", false)
            addElement("platformId", false)
        }

    override fun serialize(encoder: Encoder, value: BetManualCancelPayload) {
        encoder.encodeStructure(descriptor) {
            BetManualCancelPayload.`write$Self`(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): BetManualCancelPayload {
        return decoder.decodeStructure(descriptor) {
            var seen1 = 0
            var local0: String? = null
            var local1 = 0L
            var index = 0
            // Loops until decodeElementIndex returns -1, meaning no elements are left; other
            // indexes follow the descriptor order.
            loop@ while(true) {
                index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break@loop
                    0 -> {
                        local0 = decodeStringElement(descriptor, index = index)
                        // Bit 0b1 records accountType and bit 0b10 records platformId, so seeing
                        // both gives seen1 = 3.
                        seen1 = seen1.or(0b1)
                    }
                    1 -> {
                        local1 = decodeLongElement(descriptor, index = index)
                        seen1 = seen1.or(0b10)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            BetManualCancelPayload(local0, local1, seen1)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		StringSerializer,
		LongSerializer,
	)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
