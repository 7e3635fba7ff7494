/*
 * Screen event carrying one string value; equality compares that value.
 */
package unnamed

data class OnNewProfitLimitAmountValue(
    val value: String
) : ScreenEvent
