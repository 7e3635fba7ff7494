/*
 * Models the bet:new socket message and its serialization. write$Self writes the shared message
 * head of request id, success and error, then writes the payload as element 3. The decoding
 * constructor gives unread optional fields their defaults and throws when the payload was not
 * read.
 */
package unnamed

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** The trading socket's bet:new: a bet that the robot has just opened, in its payload's bet. */
data class BetNewResponse(
    val requestId: String? = null,
    override val success: Boolean = true,
    override val error: String? = null,
    val payload: BetError,
) : BaseResponse() {
    /** The decoding constructor: bitMask has bit n set for each element n read; payload is required. */
    constructor(bitMask: Int, requestId: String?, success: Boolean, error: String?, payload: BetError?) : this(
        if ((bitMask and 1) == 0) null else requestId,
        if ((bitMask and 2) == 0) true else success,
        if ((bitMask and 4) == 0) null else error,
        payload.also { if ((bitMask and 8) != 8) throwMissingFieldException(bitMask, 8, BetNewSerializer.descriptor) }!!,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: BetNewResponse, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // The head takes elements 0 to 2. With a decode mask of 9 (bits 1 and 8), for example,
            // only requestId and the payload were read, so success becomes true and error null.
            output.writeMessageHead(descriptor, self.requestId, self.success, self.error)
            // Index 3 here matches bit 8 of the decode mask, the one bit the constructor requires.
            output.encodeSerializableElement(descriptor, 3, BetErrorSerializer, self.payload)
        }
    }
}

/** bet:new's payload: the bet payload that bet:last carries too. */
typealias BetError = BetNullableTradingResponsePayload

typealias BetErrorSerializer = BetNullableTradingResponsePayloadSerializer
