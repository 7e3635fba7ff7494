/*
 * Error info carrying trade error data, passing its name and two true flags to InfoBase.
 */
package unnamed

data class LowLiquidityError(
    val errorData: TradeErrorData
) : InfoBase("LowLiquidityError", true, true)
