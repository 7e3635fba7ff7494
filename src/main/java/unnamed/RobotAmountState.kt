/*
 * Holds an amount text and a currency sign, either of which may be null.
 */
package unnamed

data class RobotAmountState(
    val amountValue: String?,
    val currencySign: String?
)
