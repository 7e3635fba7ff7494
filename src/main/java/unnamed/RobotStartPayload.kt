package unnamed

import kotlinx.serialization.Serializable

/**
 * The loss-limit fields default to null, so input without them still decodes.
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
) : RobotPayloadBase()
