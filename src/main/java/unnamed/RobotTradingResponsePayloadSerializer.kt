/*
 * Writes RobotTradingResponsePayload as a structure with one required element, robot, through the
 * payload's writeSelf, and reads it back element by element into the payload constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object RobotTradingResponsePayloadSerializer : GeneratedSerializer<RobotTradingResponsePayload> {
    override val descriptor: SerialDescriptor get() = generatedSerialDescriptor

    /**
     * The descriptor has exactly one element, robot, at index 0, marked as not optional.
     */
    private val generatedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.multiplatform.feature.robot.base.data.rawmodel.RobotTradingResponsePayload", this, 1).apply {
            addElement("robot", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(RobotSerializer)
    }

    override fun serialize(encoder: Encoder, value: RobotTradingResponsePayload) {
        encoder.beginStructure(
            descriptor
        ).apply {
            RobotTradingResponsePayload.writeSelf(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    /**
     * Reads element indices until DECODE_DONE: index 0 is the robot, and any other index throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RobotTradingResponsePayload {
        var `_robotFlag` = 0
        var _isRobotNull: Robot? = null

        return decoder.beginStructure(descriptor).let {
            while (true) {
                when (val index = it.decodeElementIndex(descriptor)) {
                    0 -> {
                        _isRobotNull = it.decodeSerializableElement(descriptor, index, RobotSerializer, _isRobotNull)
                        // The flag records that robot was read; if the element never appears, the
                        // flag stays 0 and robot stays null.
                        `_robotFlag` = 1
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            it.endStructure(descriptor)

            // The flag goes to the constructor ahead of the decoded robot.
            RobotTradingResponsePayload(`_robotFlag`, robot =   _isRobotNull)
        }
    }

    /**
     * The payload has no type parameters, so no serializers are returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
