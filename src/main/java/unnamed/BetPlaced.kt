/*
 * Holds one placed bet: asset, stake, profit, direction, duration, start and finish times, and its
 * account, robot, strategy and platform.
 */
package unnamed

data class BetPlaced(
    val assetId: String,
    val amountValue: Int,
    val profit: Double,
    val betDirection: BetDirection,
    val duration: BetDuration,
    val betCreatedAt: Long,
    val betFinishedAt: Long,
    val accountId: String,
    val robotId: String,
    val indicator: String,
    val strategy: String,
    val platformId: String
) : BaseResponse(), BetEvent
