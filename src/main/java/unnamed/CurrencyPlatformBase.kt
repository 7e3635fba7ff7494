package unnamed

import kotlinx.serialization.Serializable

/**
 * Serializable record of a currency code, its symbol and crypto flag.
 */
@Serializable
data class CurrencyPlatformBase(
    val code: String,
    val symbol: String,
    val crypto: Boolean,
)
