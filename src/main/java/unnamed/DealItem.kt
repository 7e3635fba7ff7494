/*
 * Immutable record of one trade deal: timing, asset, bet terms, amounts, status, opener and trade
 * ID, compared field by field.
 */
package unnamed

data class DealItem(
    val createdAt: Timestamp,
    val finishAt: Timestamp?,
    val asset: Snapshot,
    val currencySymbol: String,
    val betDirection: BetDirection,
    val betDuration: BetDuration,
    val initialAmount: Double,
    val openingQuote: Double,
    val status: DealStatus,
    val openBy: DealOpener,
    val tradeId: String
)
