/*
 * Holds one robot's settings from the trading socket. Decoding uses the mask constructor: each
 * element read sets bit n of seenMarker1, and the required ones (bits 0 and 3 to 9, mask 1017)
 * must all be set. The four optional elements fall back to null when their bit is unset. Encoding
 * uses writeSelf, which writes elements 0 to 11 in that same order.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/** A robot's settings as the trading-robot socket sends them (robot:get). */
@Serializable(with = RobotSettingsSerializer::class)
data class RobotSettings(
    val id: String,
    val assetId: String? = null,
    val timeframe: String? = null,
    val initialAmount: Int,
    val profitLimit: Double,
    val strategy: String,
    val indicator: String,
    val accountId: String,
    val autoSelectAsset: Boolean,
    val profitLimitEnabled: Boolean,
    val lossLimit: Double? = null,
    val lossLimitEnabled: Boolean? = null,
) {
    /**
     * The decoding constructor: seenMarker1 has bit n set for each element n that was read; the
     * required elements (_id, initialAmount to profitLimitEnabled) must all be there.
     */
    constructor(
        seenMarker1: Int,
        id: String?,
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
        id.also { if ((seenMarker1 and 1017) != 1017) throwMissingFieldException(seenMarker1, 1017, RobotSettingsSerializer.descriptor) }!!,
        if ((seenMarker1 and 2) == 0) null else assetId,
        if ((seenMarker1 and 4) == 0) null else timeframe,
        initialAmount,
        profitLimit,
        strategy!!,
        indicator!!,
        accountId!!,
        autoSelectAsset,
        profitLimitEnabled,
        if ((seenMarker1 and 1024) == 0) null else lossLimit,
        if ((seenMarker1 and 2048) == 0) null else lossLimitEnabled,
    )

    /**
     * Hands RobotSettingsSerializer out as the class's serializer and holds the element writer.
     */
    companion object {
        fun serializer(): KSerializer<RobotSettings> = RobotSettingsSerializer

        /** Writes the elements in descriptor order; the optional ones only when set or when defaults are encoded. */
        @JvmStatic
        fun writeSelf(self: RobotSettings, output: CompositeEncoder, descriptor: SerialDescriptor) {
            // Indices must follow the descriptor's element order. A shifted index would write a
            // value under another field's name.
            output.encodeStringElement(descriptor, 0, self.id)
            // A null assetId is left out, so on reading bit 1 stays unset and the constructor
            // restores null.
            output.writeOptional(descriptor, 1, String.serializer(), self.assetId)
            output.writeOptional(descriptor, 2, String.serializer(), self.timeframe)
            // Required numbers are always written, zero included, because the decoder demands
            // their bits.
            output.encodeIntElement(descriptor, 3, self.initialAmount)
            output.encodeDoubleElement(descriptor, 4, self.profitLimit)
            output.encodeStringElement(descriptor, 5, self.strategy)
            output.encodeStringElement(descriptor, 6, self.indicator)
            output.encodeStringElement(descriptor, 7, self.accountId)
            output.encodeBooleanElement(descriptor, 8, self.autoSelectAsset)
            output.encodeBooleanElement(descriptor, 9, self.profitLimitEnabled)
            // lossLimit and lossLimitEnabled are optional independently, so either may be present
            // without the other. For example, reading lossLimit alone gives seenMarker1 1017 +
            // 1024 = 2041. Its 2048 bit is clear, so lossLimitEnabled stays null.
            output.writeOptional(descriptor, 10, Double.serializer(), self.lossLimit)
            output.writeOptional(descriptor, 11, Boolean.serializer(), self.lossLimitEnabled)
        }
    }
}
