package unnamed

/**
 * An event that carries the trade error data used to show the error dialog.
 */
data class OnErrorDialogShow(
    val dialogData: TradeErrorData
): TradeScreenEvent
