/*
 * Dispatches trading WebSocket updates; collectLatest cancels a running dispatch when a newer
 * update arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

suspend fun DealLoadCoroutine.run() {
    toFlow(tradingWebSocketUseCase.observe())
        .collectLatest { dispatchAction(it) }
}
