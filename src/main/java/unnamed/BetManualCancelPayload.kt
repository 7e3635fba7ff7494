/*
 * Holds a manual-cancel request and serializes it by hand. write$Self encodes accountType as
 * element 0 and platformId as element 1. The decoding constructor throws a missing-field error
 * unless both bits of seenMask are set.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** The request to cancel a deal by hand: the account type and the deal's platform id. */
@Serializable(with = BetManualCancelPayloadSerializer::class)
data class BetManualCancelPayload(val accountType: String, val platformId: Long) {
    /** The decoding constructor; seenMask (bit 0 accountType, bit 1 platformId) comes last here. */
    constructor(accountType: String?, platformId: Long, seenMask: Int) : this(
        accountType.also { if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, BetManualCancelPayloadSerializer.descriptor) }!!,
        platformId,
    )

    companion object {
        @JvmStatic
        fun `write$Self`(self: BetManualCancelPayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // The element indexes must follow the descriptor's order, 0 and then 1, which matches
            // bit 0 and bit 1 of the decoding mask.
            output.encodeStringElement(descriptor, 0, self.accountType)
            output.encodeLongElement(descriptor, 1, self.platformId)
        }
    }
}
