package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for selecting a bet duration.
 *
 * @property selectedBetDurationUseCase The use case providing the bet durations and the selected one.
 * @property bottomSheetUseCase The use case for controlling the bottom sheet UI interactions.
 * @property eventsUseCase The use case for logging analytics events.
 */
class BetDurationViewModel(
	val selectedBetDurationUseCase: PaymentGateway,
	val bottomSheetUseCase: BottomSheetUseCase,
	val eventsUseCase: EventsUseCase,
) : BaseViewModel() {
	/**
	 * Holds the current UI state, combined from the durations and the selected duration.
	 */
	val state =
		combine(
			(selectedBetDurationUseCase as PaymentGatewayImpl).durations,
			selectedBetDurationUseCase.selectedDuration,
		) { allDurations, selectedBetDuration ->
			BetDurationState(allDurations = allDurations, selectedBetDuration = selectedBetDuration)
		}.stateIn(
			coroutineScope(),
			SharingStarted.Eagerly,
			BetDurationState(allDurations = emptyList(), selectedBetDuration = BetDuration.ONE_MIN),
		)

	/**
	 * Casts to BetDurationAction, so any other UiAction throws a ClassCastException.
	 */
	override fun onAction(action: UiAction) {
		handleAction(action as BetDurationAction)
	}

	/**
	 * Handles UI interactions such as closing the bottom sheet and selecting bet durations.
	 *
	 * @param action The action representing the UI interaction.
	 */
	fun handleAction(action: BetDurationAction) {
		// Closing only hides the bottom sheet and keeps the current selection.
		when (action) {
			CloseBetDuration -> bottomSheetUseCase.hide()
			is SelectBetDuration -> {
				// The update and the analytics log run in order in one coroutine, so the event is
				// logged only after done returns.
				coroutineScope().launch {

					// change selected duration
					selectedBetDurationUseCase.done(action.selectedBetDuration)

					// log event
					eventsUseCase.track(TradeSettingsLogEvent.SendBetDuration(action.selectedBetDuration))
				}
			}
		}
	}
}
