/*
 * View model that, on the primary action, tracks an analytics event and then selects the action
 * item, and exposes a state derived from the provider's strategies.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.stateIn

class BottomSheetViewModel(
    strategiesProvider: StrategiesProvider,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val eventsUseCase: EventsUseCase,
) : ActionViewModel() {

    override fun onAction(action: ViewAction) = when (action) {
        PrimaryAction -> {
            eventsUseCase.track(BottomSheetActionEvent())
            bottomSheetUseCase.selectItem(BottomSheetEvent.Action)
        }
    }

    /**
     * Shared in the view model's scope, starting from a state built with null until the derived
     * flow emits.
     */
    val state = DerivedFlow(MappingFlow(strategiesProvider.strategies, 8), 7)
        .stateIn(
            scope(),
            SharingStrategies.instance,
            RobotStrategyState(null)
        )
}
