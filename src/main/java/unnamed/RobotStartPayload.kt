/*
 * Holds the settings sent to start a robot: ten required fields plus optional loss-limit fields
 * that default to null. It can be serialized. The decoding constructor rebuilds an instance from
 * decoded values and a bitmask of the elements that were read. writeSelf writes the fields back in
 * descriptor order, indices 0 to 11. The index order in writeSelf must match the bit order the
 * decoding constructor checks.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Bits 10 and 11 (1024 and 2048) mark the optional fields. With seen = 1023 + 2048 = 3071,
 * lossLimitEnabled is kept and lossLimit becomes null even if a value was passed.
 */
@Serializable
data class RobotStartPayload(
    val robotId: String,
    val assetId: String,
    val timeframe: String,
    val initialAmount: Int,
    val profitLimit: Double,
    val strategy: String,
    val indicator: String,
    val accountId: String,
    val autoSelectAsset: Boolean,
    val profitLimitEnabled: Boolean,
    val lossLimit: Double? = null,
    val lossLimitEnabled: Boolean? = null
) : RobotPayloadBase() {

    /**
     * The decoding constructor: seen has bit n set for each element n that was read; the ten
     * required elements (bits 0 to 9) must all be there.
     */
    constructor(
        seen: Int,
        robotId: String?,
        assetId: String?,
        timeframe: String?,
        initialAmount: Int,
        profitLimit: Double,
        strategy: String?,
        indicator: String?,
        accountId: String?,
        autoSelectAsset: Boolean,
        profitLimitEnabled: Boolean,
        lossLimit: Double?,
        lossLimitEnabled: Boolean?,
    ) : this(
        robotId.also { if ((seen and 1023) != 1023) throwMissingFieldException(seen, 1023, RobotStartPayloadSerializer.descriptor) }!!,
        assetId!!,
        timeframe!!,
        initialAmount,
        profitLimit,
        strategy!!,
        indicator!!,
        accountId!!,
        autoSelectAsset,
        profitLimitEnabled,
        if ((seen and 1024) == 0) null else lossLimit,
        if ((seen and 2048) == 0) null else lossLimitEnabled,
    )

    companion object {
        /**
         * Writes the elements in descriptor order; the loss-limit fields only when set or when the
         * format encodes defaults.
         */
        @JvmStatic
        fun writeSelf(self: RobotStartPayload, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Indices 0 to 9 here are the same elements as bits 0 to 9 that decoding requires, so
            // reordering the writes would break that pairing.
            output.encodeStringElement(descriptor, 0, self.robotId)
            output.encodeStringElement(descriptor, 1, self.assetId)
            output.encodeStringElement(descriptor, 2, self.timeframe)
            output.encodeIntElement(descriptor, 3, self.initialAmount)
            output.encodeDoubleElement(descriptor, 4, self.profitLimit)
            output.encodeStringElement(descriptor, 5, self.strategy)
            output.encodeStringElement(descriptor, 6, self.indicator)
            output.encodeStringElement(descriptor, 7, self.accountId)
            output.encodeBooleanElement(descriptor, 8, self.autoSelectAsset)
            output.encodeBooleanElement(descriptor, 9, self.profitLimitEnabled)
            // A null lossLimit is omitted unless the format asks for defaults. In that case an
            // explicit null is written.
            if (output.shouldEncodeElementDefault(descriptor, 10) || self.lossLimit != null) {
                output.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), self.lossLimit)
            }
            // This follows the same rule as element 10: a null lossLimitEnabled is written only
            // when defaults are encoded.
            if (output.shouldEncodeElementDefault(descriptor, 11) || self.lossLimitEnabled != null) {
                output.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), self.lossLimitEnabled)
            }
        }
    }
}
