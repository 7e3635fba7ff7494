package unnamed

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a payload without bet deserializes with bet null.
 */
@Serializable
data class BetNullableTradingResponsePayload(
  val bet: Bet? = null
) : TradingResponsePayload()
