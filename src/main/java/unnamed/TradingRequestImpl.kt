/*
 * Serializable trading request that pairs an event name with its TradingRequestData payload.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class TradingRequestImpl(
    val event: String,
    val data: TradingRequestData
)
