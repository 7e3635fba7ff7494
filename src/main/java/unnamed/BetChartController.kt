package unnamed

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Связывает [BetChartChain] с UI-уровнем.
 *
 * Принимает экшены от вью-модели и передаёт их в [BetChartChain].
 */
class BetChartController(
    betChartStateProjection: BetChartStateProjection,
    private val actionChain: BetChartChain,
    connectivityProvider: ConnectivityProvider,
    private val networkChain: BetChartNetworkChain
) : BaseViewModel<BetChartAction>() {

    /** Данные из projection. */
    val stateChannel = betChartStateProjection.stateChannel

    init {

        // наблюдаем за подключением в scope вью-модели
        connectivityProvider.connectionState()
            .onEach(ConnectivityCollector(this, null))
            .launchIn(scope())

    }

    /**
     * Every action is forwarded unchanged; this controller adds no filtering.
     */
    override fun handle( action: BetChartAction ) {
        actionChain.dispatch( action )
    }

}
