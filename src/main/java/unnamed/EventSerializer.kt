/*
 * Reads and writes EventData as a two-element structure named event: a string name at index 0 and
 * a nullable value at index 1 handled by BW0.a. serialize writes both elements in index order.
 * deserialize accepts them in whatever order the decoder reports, records which ones arrived in a
 * bitmask, and passes that mask with the decoded values to the EventData constructor.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EventSerializer : GeneratedSerializer<EventData> {
    /**
     * The order of the addElement calls fixes indices 0 and 1, which serialize and deserialize
     * use. Both are added with false, so the descriptor marks neither element as optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "event",
            EventSerializer,
            2,
        ).apply {
            addElement("name", false)
            addElement("value", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer(),
            BW0.a,
        )

    override fun serialize(
        encoder: Encoder,
        value: EventData,
    ) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            BW0.a,
            value.value,
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): EventData {
        // Bit 0x1 marks name and bit 0x2 marks value. Input with both gives 3 and input with only
        // name gives 1, and EventData receives that mask together with a name or json that may
        // still be null.
        var seen1 = 0
        var name: String? = null
        var json: yW0? = null
        val composite = decoder.beginStructure(descriptor)
        var done = false
        while (!done) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    // The current json is passed as the previous value, and a repeated index 1
                    // reassigns json, so the last occurrence is the one kept.
                    json =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            BW0.a,
                            json,
                        )
                    seen1 = seen1 or 0x2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        return EventData(seen1, name, json)
    }
}
