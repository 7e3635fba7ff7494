/*
 * Holds one bet record and converts it to and from a serialized form, field by field. The decoding
 * constructor receives the raw values plus a bitmask of the elements that were read. It rejects
 * input that lacks a required element and sets optional ones that were not read to null. write
 * emits the same elements under the same indices, so bit n in the constructor masks and index n in
 * write must stay aligned.
 */
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The four properties that default to null are the only optional elements; every other property
 * must be present when decoding.
 */
@Serializable2
data class Bet(
    val sessionId: String,
    val owner: Int,
    val robot: String,
    val robotId: String,
    val accountId: String,
    val assetId: String,
    val amount: Int,
    val profit: Double,
    val direction: String,
    val duration: Int,
    val placedAt: Long? = null,
    val createdAt: Long,
    val finishedAt: Long? = null,
    val requestId: String,
    val status: String,
    val result: String? = null,
    val platformId: String? = null,
    val indicator: String,
    val strategy: String,
) {
    /**
     * The decoding constructor: seen has bit n set for each element n read; all but placedAt,
     * finishedAt, result and platformId are required.
     */
    constructor(
        seen: Int,
        sessionId: String?,
        owner: Int,
        robot: String?,
        robotId: String?,
        accountId: String?,
        assetId: String?,
        amount: Int,
        profit: Double,
        direction: String?,
        duration: Int,
        placedAt: Long?,
        createdAt: Long,
        finishedAt: Long?,
        requestId: String?,
        status: String?,
        result: String?,
        platformId: String?,
        indicator: String?,
        strategy: String?,
    ) : this(
        sessionId.also { if ((seen and 420863) != 420863) throwMissingFieldException(seen, 420863, BetSerializer.descriptor) }!!,
        owner, robot!!, robotId!!, accountId!!, assetId!!, amount, profit, direction!!, duration,
        if ((seen and 1024) == 0) null else placedAt,
        createdAt,
        if ((seen and 4096) == 0) null else finishedAt,
        requestId!!, status!!,
        if ((seen and 32768) == 0) null else result,
        if ((seen and 65536) == 0) null else platformId,
        indicator!!, strategy!!,
    )

    companion object {
        /** Writes the elements in descriptor order; the optional ones only when set or when defaults are encoded. */
        @JvmStatic
        fun write(self: Bet, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Element indices 0 to 18 follow declaration order, and the decoding constructor tests
            // bit n for element n, so reordering these calls without changing those masks would
            // break round trips.
            output.encodeStringElement(descriptor, 0, self.sessionId)
            output.encodeIntElement(descriptor, 1, self.owner)
            output.encodeStringElement(descriptor, 2, self.robot)
            output.encodeStringElement(descriptor, 3, self.robotId)
            output.encodeStringElement(descriptor, 4, self.accountId)
            output.encodeStringElement(descriptor, 5, self.assetId)
            output.encodeIntElement(descriptor, 6, self.amount)
            output.encodeDoubleElement(descriptor, 7, self.profit)
            output.encodeStringElement(descriptor, 8, self.direction)
            output.encodeIntElement(descriptor, 9, self.duration)
            // Index 10 pairs with bit 1024 in the decoding constructor: if placedAt is left out of
            // the output, decoding sets it to null, and index 12 pairs with 4096 in the same way.
            output.writeOptional(descriptor, 10, Long.serializer(), self.placedAt)
            output.encodeLongElement(descriptor, 11, self.createdAt)
            output.writeOptional(descriptor, 12, Long.serializer(), self.finishedAt)
            output.encodeStringElement(descriptor, 13, self.requestId)
            output.encodeStringElement(descriptor, 14, self.status)
            // Indices 15 and 16 correspond to bits 32768 and 65536, the masks that decide whether
            // result and platformId decode as null.
            output.writeOptional(descriptor, 15, String.serializer(), self.result)
            output.writeOptional(descriptor, 16, String.serializer(), self.platformId)
            output.encodeStringElement(descriptor, 17, self.indicator)
            output.encodeStringElement(descriptor, 18, self.strategy)
        }

        // Seconds per minute; the two constants below derive to 300 and 900 seconds.
        private const val SEC_IN_ONE_MINUTE = 60
        private const val SEC_IN_FIVE_MINUTES = SEC_IN_ONE_MINUTE * 5
        private const val SEC_IN_FIFTEEN_MINUTES = SEC_IN_ONE_MINUTE * 15
    }
}
