/*
 * Wraps an optional robot. Decoding keeps the robot only when bit 0 was seen, and encoding leaves
 * it out when it is null.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder

/** The trading socket's answer that may carry no robot. */
@Serializable(with = RobotNullableTradingResponseSerializer::class)
data class RobotNullableTradingResponse(val robot: Robot? = null) {
    /** The decoding constructor: bit 0 of seen is set when "robot" was read. */
    constructor(seen: Int, robot: Robot?) : this(if ((seen and 1) == 0) null else robot)

    companion object {
        @JvmStatic
        fun writeSelf(self: RobotNullableTradingResponse, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // A null robot is skipped unless the format encodes defaults, so the written object
            // may have no elements at all.
            output.writeOptional(descriptor, 0, RobotSerializer, self.robot)
        }
    }
}
