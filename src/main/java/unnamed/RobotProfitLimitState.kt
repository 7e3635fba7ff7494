/*
 * Immutable profit-limit settings; the amount and finish-balance text may be null.
 */
package unnamed

data class RobotProfitLimitState(
    val amountValue: String?,
    val currencySign: String,
    val isEnabled: Boolean,
    val isAvailable: Boolean,
    val finishBalanceAmountValue: String?
)
