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
) {
    /** The decoding constructor, as its serializer calls it: mask has bits 0 to 2 for the fields read, all required. */
    constructor(code: String?, mask: Int, symbol: String?, crypto: Boolean) : this(
        ConfigResponseBaseTypes.requireFields(code, mask, 7, CurrencyPlatformBaseSerializer.descriptor)!!,
        symbol!!,
        crypto,
    )
}
