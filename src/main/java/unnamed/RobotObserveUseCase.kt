/*
 * On start, launches two collectors in the use-case scope: one on the cache's wrapped new-session
 * flow, handled by SessionUpdateHandler, and one on its mapped connected state, handled by
 * ConnectionStateHandler. Koin comes from KoinAccess.
 */
package unnamed

import kotlinx.coroutines.flow.launchIn
import org.koin.core.Koin

class RobotObserveUseCase(
    private val tradingWebSocketUseCase: RobotLocalCache,
    private val dealsActiveUseCase: ReportingContract,
    private val dealsHistoryPagerUseCase: PagedViewModel,
) : ViewModelBase(), Startable, ApiSource {

    override fun onStart() {
        val sessions = FlowOperators.wrap(tradingWebSocketUseCase.newSessionFlow())
        CollectingFlow(13, sessions, SessionUpdateHandler(this, null))
            .launchIn(useCaseScope())

        val connection = MappingFlow(tradingWebSocketUseCase.isConnectedState, 1)
        CollectingFlow(13, connection, ConnectionStateHandler(this, null))
            .launchIn(useCaseScope())
    }

    override fun getKoin(): Koin = KoinAccess.koin()
}
