/*
 * One deal-history record: creation time, asset, bet direction, initial amount and profit.
 */
package unnamed

data class GetDealsHistoryItem(
    val createdAt: Long,
    val assetId: String,
    val profit: Double,
    val betDirection: BetDirection,
    val initialAmount: Double,
)
