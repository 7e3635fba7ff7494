/*
 * Waits for the first UI state that is present, then applies the event.
 */
package unnamed

import kotlinx.coroutines.flow.first

private suspend fun PanelViewModel.awaitThenApply(event: AnalyticsEvent3) {
    uiState.first { it.isPresent }
    applyEvent(event)
}
