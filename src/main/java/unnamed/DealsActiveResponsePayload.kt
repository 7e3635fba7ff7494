/*
 * Wraps the list of open deals as a structure with one element: element 0, bets, is a list encoded
 * through DealsBetSerializer, so each entry follows DealBet's element layout.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** The payload of the deals:active answer: the deals still open; bets is required. */
@Serializable(with = DealsActiveResponseSerializer::class)
data class DealsActiveResponsePayload(val bets: List<RawBet2>) : DealsActivePayload {
    /** The decoding constructor: mask has bit 0 set when bets was read. */
    constructor(mask: Int, bets: List<RawBet2>?) : this(
        bets.also { if ((mask and 1) != 1) throwMissingFieldException(mask, 1, DealsActiveResponseSerializer.descriptor) }!!,
    )

    companion object {
        // Built on first use and then reused, so writeSelf and childSerializers share this one
        // instance.
        private val betsSerializer = lazy { ListSerializer(DealsBetSerializer) }
        // Slot positions match element indices, so slot 0 is bets.
        private val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(betsSerializer)

        @JvmStatic
        fun childSerializers(): Array<Lazy<KSerializer<*>>> = serializers

        @JvmStatic
        fun writeSelf(self: DealsActiveResponsePayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Always writes bets, which the decoding constructor requires through mask bit 0.
            output.encodeSerializableElement(descriptor, 0, betsSerializer.value, self.bets)
        }
    }
}

/** A deal as the deals:active answer lists it: the raw DealsBet model. */
typealias RawBet2 = DealBet
