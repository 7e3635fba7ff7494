/*
 * Error info named NotEnoughBalanceError carrying trade error data, defaulting to
 * TradeErrorData().
 */
package unnamed

data class NotEnoughBalanceError(val errorData: TradeErrorData = TradeErrorData()
) : InfoBase("NotEnoughBalanceError", true, true)
