/*
 * Serializes a response whose single element, robot, may be absent or null. Encoding delegates to
 * the type's writeSelf between beginStructure and endStructure. Decoding reads element indices
 * until DECODE_DONE, keeps the last robot value read, and records in a bitmask whether the element
 * appeared at all.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RobotNullableTradingResponseSerializer : GeneratedSerializer<RobotNullableTradingResponse> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.multiplatform.feature.robot.base.data.rawmodel.RobotNullableTradingResponsePayload",
        this,
        1
    ).apply {
        // Marked optional. When the key is missing, the loop never reaches index 0, so robot stays
        // null and seen is passed as 0.
        addElement("robot", true)
    }

    override fun serialize(encoder: Encoder, value: RobotNullableTradingResponse) {
        val localDesc = descriptor
        val compositeOutput = encoder.beginStructure(localDesc)
        RobotNullableTradingResponse.writeSelf(value, compositeOutput, localDesc)
        compositeOutput.endStructure(localDesc)
    }

    override fun deserialize(decoder: Decoder): RobotNullableTradingResponse {
        val localDesc = descriptor
        val compositeInput = decoder.beginStructure(localDesc)
        var reading = true
        var bitmask0 = 0
        var robot: Robot? = null
        while (reading) {
            when (val readIndex = compositeInput.decodeElementIndex(localDesc)) {
                CompositeDecoder.DECODE_DONE -> reading = false

                0 -> {
                    robot = compositeInput.decodeNullableSerializableElement(
                        localDesc, 0, RobotSerializer, robot
                    )
                    // Bit 0 records that the element was present, even when its decoded value was
                    // null.
                    bitmask0 = bitmask0 or 0x00000001
                }

                else -> throw UnknownFieldException(readIndex)
            }
        }
        compositeInput.endStructure(localDesc)
        return RobotNullableTradingResponse(
            seen = bitmask0,
            robot = robot
        )
    }

    /**
     * The order must match the element indices: position 0 holds the nullable Robot serializer
     * used for index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RobotSerializer.nullable)
    }
}
