/*
 * Keeps a strategy's name and description for editing. The latest non-null strategy from the
 * provider is combined with a name the user typed. A save action stores that combined state, hides
 * the bottom sheet and goes back. A NameChanged action must come before the save for the typed
 * name to be stored; otherwise the provider's name is used.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class RobotStrategyViewModel(
    strategiesProvider: StrategiesProvider,
    private val robotLocalRepository: ApiClient,
    private val navigation: Navigation,
    private val bottomSheetUseCase: BottomSheetUseCase,
    private val eventsUseCase: EventsUseCase,
) : BaseViewModel3<RobotAction>() {

    /**
     * Holds the name typed by the user and stays null until the first NameChanged action arrives.
     */
    private val mutableState = MutableStateFlow<String?>(null)

    private val uiState: StateFlow<StrategyInfoState?> =
        combine(
            strategiesProvider.strategies
                .map { strategies -> strategies.value }
                .filterNotNull(),
            mutableState,
        ) { strategy, name ->
            StrategyInfoState(
                name = name?.ifBlank { null } ?: strategy.strategyName ?: "",
                description = strategy.strategyDescription ?: "",
            )
        }.stateIn(scope = scope, started = SharingStrategies.eager, initialValue = null)

    /**
     * Replaces the null held before the first strategy arrives with StrategyInfoState(null), so
     * collectors always get a non-null value.
     */
    val actions: StateFlow<StrategyInfoState> = uiState
        .map { state -> state ?: StrategyInfoState(null) }
        .stateIn(scope = scope, started = SharingStrategies.eager, initialValue = StrategyInfoState(null))

    override fun handleAction(action: RobotAction) {
        when (action) {
            is NameChanged -> mutableState.value = action.name
            is RetryAction -> scope.launch {
                // Nothing is saved and no navigation happens until a strategy has been combined.
                val strategy = uiState.value ?: return@launch
                robotLocalRepository.saveStrategy(strategy)
                // Hiding and going back run only after saveStrategy returns; if it throws, the
                // coroutine ends before either runs.
                bottomSheetUseCase.hide()
                navigation.back()
            }
        }
    }
}
