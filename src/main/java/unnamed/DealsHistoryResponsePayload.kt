/*
 * Serializable page of deal bets, where nextBatchKey is optional and defaults to null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DealsHistoryResponsePayload(
    val nextBatchKey: String? = null,
    val bets: List<DealBet>
) : BasePayload()
