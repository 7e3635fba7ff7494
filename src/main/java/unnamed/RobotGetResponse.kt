/*
 * Holds the robot:get reply. Decoding goes through the mask constructor, and encoding goes through
 * writeSelf: the message head comes first and the payload follows. For example, mask 9 (bits 0 and
 * 3) keeps requestId and payload, resets success to true and leaves error null.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** The answer to robot:get; success defaults to true and error to null when absent. */
@Serializable(with = RobotGetSerializer::class)
data class RobotGetResponse(
    val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    val payload: RobotTradingResponse,
) : BaseResponse() {
    /** The decoding constructor: mask has bit n set for each element n read; payload is required. */
    constructor(mask: Int, requestId: String?, success: Boolean, error: String?, payload: RobotTradingResponse?) : this(
        if ((mask and 1) == 0) null else requestId,
        if ((mask and 2) == 0) true else success,
        if ((mask and 4) == 0) null else error,
        payload.also { if ((mask and 8) != 8) throwMissingFieldException(mask, 8, RobotGetSerializer.descriptor) }!!,
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: RobotGetResponse, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Elements 0 to 2 are written only when they differ from their defaults or the format
            // encodes defaults, so a plain successful reply sends just the payload.
            output.writeMessageHead(descriptor, self.requestId, self.success, self.error)
            // The payload is required, so element 3 is always written, even when the robot inside
            // it is null.
            output.encodeSerializableElement(descriptor, 3, RobotNullableTradingResponseSerializer, self.payload)
        }
    }
}

/**
 * RobotTradingResponse is just the nullable-robot response, so a robot:get payload may carry no
 * robot at all.
 */
typealias RobotTradingResponse = RobotNullableTradingResponse
