package unnamed

/**
 * An event that carries the trade error data used to show the error dialog. As a data class, two
 * events with equal dialogData compare equal.
 */
data class OnErrorDialogShow(
    val dialogData: TradeErrorData
): TradeScreenEvent, CoreEventSink
