/*
 * Serializable envelope holding requestId, event and version strings plus a TradingPayload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TradingRequestData(
    val requestId: String,
    val event: String,
    val version: String,
    val payload: TradingPayload,
)
