/*
 * Combines network connection, document readiness, trading-socket authorization and whether the
 * current bet state is Success into one loaded flag. The StateFlow lives in the projection scope
 * and starts lazily, so it collects its inputs only once something reads it.
 */
package unnamed

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BetChartIsLoadedProjection(betChartIsNetworkConnectedParameterHolder:  BetChartNetworkConnectedParams, betChartIsDocumentReadyParameterHolder:  BetChartDocumentReadyParams, tradingWebSocketUseCase:  RobotLocalCache, currentBetUseCase: CurrentBetUseCase) : ProjectionBase(AppUtils2.createScopeContext("BetChartIsLoadedProjectionImpl")) {
    /**
     * True only while all four inputs are true. Error and Loading both count as not loaded, and
     * the value stays false until the first combined emission.
     */
    val isLoaded: StateFlow<Boolean> = combine<Boolean, Boolean, Boolean, Boolean, Boolean>(betChartIsNetworkConnectedParameterHolder.flow, betChartIsDocumentReadyParameterHolder.flow, tradingWebSocketUseCase.flowIsAuthorized, currentBetUseCase.state.map { 
        when (it) {
            is TradingDashboardState.Error -> false
            is TradingDashboardState.Loading -> false
            is TradingDashboardState.Success -> true
        }
    }) { booleanParamValue, flowBoolean, state, res ->
        booleanParamValue && flowBoolean && state && res
    }.stateIn(scope, SharingStarted.Companion.Lazily, false)
}
