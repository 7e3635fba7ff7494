/*
 * Exposes one flow that combines the robot trading state, the current bet and the selected asset,
 * handing their values to a TradingStateCombiner bound to this provider.
 */
package unnamed

class CombinedTradingState (
        selectedAssetUseCase: SelectedAssetUseCase,
    robotTradingUseCase: RobotTradingUseCase,

    currentBetUseCase : NetworkMonitor
) : TradingStateProvider {
    @JvmField
    val stateFlow : Flow<*> = CoroutineCalls.combine(
        FlowBufferWrapper((robotTradingUseCase as StateHolder).tradingState.toBuffered(), 10),
        FlowWrapper((currentBetUseCase as CurrentBetHolder).currentBet, 5),
        (selectedAssetUseCase as ProfileSync).selectedAsset,
        TradingStateCombiner(this, null, 0)
    )
}
