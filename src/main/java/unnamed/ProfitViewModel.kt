/*
 * Drives profit data from two sources: coin events from the platform socket become shared state,
 * and changes of leader or show-PnL setting trigger profit subscriptions.
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class ProfitViewModel(
    platformWebSocketUseCase: PlatformWebSocketUseCase,
    subscribeToProfitUseCase: SubscribeToProfitUseCase,
) : ViewModelBase() {
    /**
     * The buffer lets the socket flow keep emitting while the shared-state collector catches up.
     */
    val stateFlow = flow {
        platformWebSocketUseCase.eventFlow
            .filterIsInstance<StreamEventApi.Coin>()
            .collect { emit(it.state) }
    }
        .buffer()
        .shareStateIn(scope())

    /**
     * `combine` waits until both flows have emitted once. A leader update with the same id does
     * not resubscribe, but each new non-null `showPnl` value does.
     */
    init {
        // Runs in the use case's own scope, not in the view model's
        combine(
            subscribeToProfitUseCase.leadersFlow
                .asStateFlow()
                .distinctUntilChangedBy { it.id },
            subscribeToProfitUseCase.repository.showPnlFlow.filterNotNull(),
        ) { leader, showPnl ->
            subscribeToProfitUseCase.subscribe(leader, showPnl)
        }
            .launchIn(subscribeToProfitUseCase.scope())
    }
}
