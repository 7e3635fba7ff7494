/*
 * kotlinx.serialization serializer for a payload whose only element, bets, is required.
 * Deserializing reads element indices until the end marker, decodes index 0 as a list of RawBet2
 * and rejects any other index, then builds the payload from a presence mask and the list;
 * serializing opens a structure, lets the payload's writeSelf write its fields and closes it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DealsActiveResponseSerializer : GeneratedSerializer<DealsActiveResponsePayload> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.DealsActiveResponsePayload", this, 1).apply {
            addElement("bets", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): DealsActiveResponsePayload {
        val dec = decoder
        val descriptor: SerialDescriptor = DealsActiveResponseSerializer.descriptor
        val input = dec.beginStructure(descriptor)
        val `$childSerializers` = DealsActiveResponsePayload.childSerializers()
        var list: List<RawBet2>? = null
        var reading = true
        // Bit mask of the elements found in the input
        var seen = 0
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            // -1 is the decoder's done marker, which ends the loop.
            if (index != -1) {
                if (index != 0) {
                    // The descriptor has one element, so any other index is an unknown field.
                    throw UnknownFieldException(index)
                }
                // The list read so far is passed as the previous value in case the key repeats.
                list = input.decodeSerializableElement(descriptor, 0, `$childSerializers`[0].value as KSerializer<List<RawBet2>?>, list)
                seen = 1
                continue
            }
            reading = false
        }
        input.endStructure(descriptor)
        // If bets never appears, seen stays 0 and list stays null.
        return DealsActiveResponsePayload(seen, list)
    }

    override fun serialize(encoder: Encoder, value: DealsActiveResponsePayload) {
        val enc = encoder
        val `object` = value
        val descriptor: SerialDescriptor = DealsActiveResponseSerializer.descriptor
        val output = enc.beginStructure(descriptor)
        DealsActiveResponsePayload.writeSelf(`object`, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DealsActiveResponsePayload.childSerializers()[0].value as KSerializer<*>)
}
