/*
 * Wraps a robot that must be present. Reading it without bit 0 of seen set throws a missing-field
 * error before the primary constructor runs, and writing it always emits element 0.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** The trading socket's answer that carries a robot. */
@Serializable(with = RobotTradingResponsePayloadSerializer::class)
data class RobotTradingResponsePayload(val robot: Robot) {
    /** The decoding constructor: bit 0 of seen is set when the required "robot" was read. */
    constructor(seen: Int, robot: Robot?) : this(
        robot.also { if ((seen and 1) != 1) throwMissingFieldException(seen, 1, RobotTradingResponsePayloadSerializer.descriptor) }!!,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: RobotTradingResponsePayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // The robot can't be null here, so it is written with the plain element call.
            // RobotNullableTradingResponse instead skips an absent robot.
            output.encodeSerializableElement(descriptor, 0, RobotSerializer, self.robot)
        }
    }
}
