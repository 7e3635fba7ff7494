/*
 * View model exposing one dashboard state built from five sources: mapped new-session events,
 * asset search results, current robot state, platform offset type and indicators.
 * TradingStateCombiner turns the combined values, with the amount use case, into state that is
 * shared in the view model's scope, starting from DashboardState(0).
 */
package unnamed

class TradingDashboardViewModel(
    tradingWebSocketUseCase: RobotLocalCache,
    val assetsUseCase: AssetsUseCase,
    robotTradingUseCase: RobotTradingUseCase,
    amountUseCase: AmountUseCase,
    robotIndicatorsProvider: RobotIndicatorsProvider,
    tradingPlatformTimeOffsetUseCase: RobotFeatureFlags,
) : ViewModelBase(), CurrentBetUseCase {
    /**
     * Each use case must be its Impl class, or these casts throw during construction.
     */
    val state: SharedState = Flows.toStateFlow(
        WrappedFlow(
            CombinedFlow(
                arrayOf<FlowSource>(
                    MappingFlow(FlowUtils.toBuffered(tradingWebSocketUseCase.newSessionFlow()), 11),
                    AssetStateFlow((assetsUseCase as AssetsUseCaseImpl).searchResults, 0),
                    FlowUtils.toBuffered((robotTradingUseCase as RobotTradingUseCaseImpl).currentRobotState),
                    (tradingPlatformTimeOffsetUseCase as RobotFeatureFlagsImpl).platformOffsetType,
                    IndicatorStateFlow((robotIndicatorsProvider as RobotIndicatorsProviderImpl).indicators, 0),
                ),
                null,
                TradingStateCombiner(this, amountUseCase, null),
            )
        ),
        scope(),
        SharingPolicies.DEFAULT,
        DashboardState(0),
    )

}
