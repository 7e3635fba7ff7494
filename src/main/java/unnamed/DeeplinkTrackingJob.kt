/*
 * Reads the current selection name and settings state once each, then tracks a
 * ProfitableTradeEvent whose flag is the negation of lossLimit.hasError. finishEvent is emitted
 * only after tracking.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

private suspend fun SettingsViewModel.runDeeplinkTracking() {
    val useCase: EventsUseCase = eventsUseCase

    val selection = FlowUtils.first(FlowAdapters.toFlow(selectionSource))
        .name

    val location = FlowUtils.first(settingsState)
        .lossLimit
        .hasError

    val isProfitableTradeEnabled = !location

    useCase.track(
        ProfitableTradeEvent(
            selection,
            isProfitableTradeEnabled
        )
    )

    EventChannels.emit(finishEvent)
}
