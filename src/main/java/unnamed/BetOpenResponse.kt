/*
 * Server message describing an opened bet: its id, time window, amount, asset and strike.
 */
package unnamed

data class BetOpenResponse(
    val id: Long,
    val startTimeSeconds: Long,
    val expirationTimeSeconds: Long,
    val amount: Int,
    val assetId: String,
    val strikeValue: Double
) : ServerMessage()
