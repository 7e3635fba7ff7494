/*
 * An event data class that carries TradeErrorData and is delivered as a CoreEventSink.
 */
package unnamed

internal data class OnErrorDialogShow(
    val dialogData: TradeErrorData
) : CoreEventSink
