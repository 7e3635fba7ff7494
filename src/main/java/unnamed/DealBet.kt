/*
 * Models one deal for kotlinx.serialization with a hand-written pairing of writer and reader: the
 * companion's write sends the fields as numbered elements 0 to 23, and the decoding constructor
 * rebuilds a DealBet from the decoded values plus a mask of which elements were read. The indices
 * in write, the element order of DealsBetSerializer's descriptor and the bit positions in the
 * constructor's masks must stay aligned, so moving or inserting a field means changing all three
 * together. Every required field is always written, so anything write produces passes the
 * constructor's required-field check. A missing isClosed (bit 23, value 8388608) decodes as false,
 * which matches the property's default.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** A deal (a bet) as the deals history and the trading socket send it. */
@Serializable(with = DealsBetSerializer::class)
data class DealBet(
    val id: String,
    val owner: Long? = null,
    val robot: String? = null,
    val robotId: String? = null,
    val accountId: String? = null,
    val assetId: String,
    val amount: Double,
    val prevSum: Double? = null,
    val direction: String,
    val duration: Long,
    val result: String? = null,
    val createdAt: Long,
    val placedAt: Long? = null,
    val finishedAt: Long? = null,
    val platformId: String,
    val requestId: String? = null,
    val status: String? = null,
    val profit: Double,
    val currency: String? = null,
    val valueOpen: Double,
    val valueClose: Double? = null,
    val strategy: String? = null,
    val indicator: String? = null,
    val isClosed: Boolean = false,
) {
    /**
     * The decoding constructor: seenMask has bit n set for each element n that was read; the
     * required elements (_id, assetId, amount, direction, duration, createdAt, platformId, profit,
     * valueOpen) must all be there.
     */
    constructor(
        seenMask: Int,
        id: String?,
        owner: Long?,
        robot: String?,
        robotId: String?,
        accountId: String?,
        assetId: String?,
        amount: Double,
        prevSum: Double?,
        direction: String?,
        duration: Long,
        result: String?,
        createdAt: Long,
        placedAt: Long?,
        finishedAt: Long?,
        platformId: String?,
        requestId: String?,
        status: String?,
        profit: Double,
        currency: String?,
        valueOpen: Double,
        valueClose: Double?,
        strategy: String?,
        indicator: String?,
        isClosed: Boolean,
    ) : this(
        id.also { if ((seenMask and 674657) != 674657) throwMissingFieldException(seenMask, 674657, DealsBetSerializer.descriptor) }!!,
        owner, robot, robotId, accountId, assetId!!, amount, prevSum, direction!!, duration, result, createdAt,
        placedAt, finishedAt, platformId!!, requestId, status, profit, currency, valueOpen, valueClose, strategy,
        indicator, if ((seenMask and 8388608) == 0) false else isClosed,
    )

    /**
     * Holds the serializer lookup and the element-by-element writer for DealBet.
     */
    companion object {
        // Returns the same DealsBetSerializer object that the @Serializable annotation names, so
        // the annotation lookup and this call always agree.
        fun serializer(): KSerializer<DealBet> = DealsBetSerializer

        /** Writes the elements in descriptor order; the optional ones only when set or when defaults are encoded. */
        @JvmStatic
        fun write(self: DealBet, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Element 0 is always written, because id is non-null and the decoding constructor
            // requires its bit.
            output.encodeStringElement(descriptor, 0, self.id)
            // Nullable elements go through writeOptional with the serializer of their non-null
            // type, and each index must be the property's position in the descriptor.
            output.writeOptional(descriptor, 1, Long.serializer(), self.owner)
            output.writeOptional(descriptor, 2, String.serializer(), self.robot)
            output.writeOptional(descriptor, 3, String.serializer(), self.robotId)
            output.writeOptional(descriptor, 4, String.serializer(), self.accountId)
            // assetId, amount, direction, duration, createdAt, platformId, profit and valueOpen
            // use the direct encode calls, so they are never skipped; decoding fails without them.
            output.encodeStringElement(descriptor, 5, self.assetId)
            output.encodeDoubleElement(descriptor, 6, self.amount)
            output.writeOptional(descriptor, 7, Double.serializer(), self.prevSum)
            output.encodeStringElement(descriptor, 8, self.direction)
            output.encodeLongElement(descriptor, 9, self.duration)
            output.writeOptional(descriptor, 10, String.serializer(), self.result)
            output.encodeLongElement(descriptor, 11, self.createdAt)
            output.writeOptional(descriptor, 12, Long.serializer(), self.placedAt)
            output.writeOptional(descriptor, 13, Long.serializer(), self.finishedAt)
            output.encodeStringElement(descriptor, 14, self.platformId)
            output.writeOptional(descriptor, 15, String.serializer(), self.requestId)
            output.writeOptional(descriptor, 16, String.serializer(), self.status)
            output.encodeDoubleElement(descriptor, 17, self.profit)
            output.writeOptional(descriptor, 18, String.serializer(), self.currency)
            output.encodeDoubleElement(descriptor, 19, self.valueOpen)
            output.writeOptional(descriptor, 20, Double.serializer(), self.valueClose)
            output.writeOptional(descriptor, 21, String.serializer(), self.strategy)
            output.writeOptional(descriptor, 22, String.serializer(), self.indicator)
            // isClosed is written when it is true or when the format asks for defaults; a false
            // value that is skipped still decodes as false, because the constructor maps a clear
            // bit 23 to false.
            if (output.shouldEncodeElementDefault(descriptor, 23) || self.isClosed) {
                output.encodeBooleanElement(descriptor, 23, self.isClosed)
            }
        }
    }
}
