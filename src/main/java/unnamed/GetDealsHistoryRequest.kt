/*
 * Bet-history request: requestId is required, version has a default, and account and batch key are
 * optional.
 */
package unnamed

data class GetDealsHistory(
    val requestId: String,
    val version: String = "v1.0.0",
    val accountId: String? = null,
    val batchKey: String? = null
) : Command("bet:history:get", 13)
