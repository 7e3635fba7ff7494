/*
 * Publishes whether the error count has hit its maximum as a StateFlow in this projection's scope,
 * starting as false.
 */
package unnamed

class BetChartHitMaxReloadCountProjection(
    betChartPageLoadErrorsCountParameterHolder: BetChartPageLoadErrorsCountParameterHolder
) : ScopedProjection(AppUtils2.createScopeContext("BetChartHitMaxReloadCountProjectionImpl")) {
    /**
     * FlowMapper gets the holder's error count and the constant 3.
     */
    val isMaxCountHit = CoroutineCalls.toStateFlow(FlowMapper(betChartPageLoadErrorsCountParameterHolder.errorsCount, 3), scope as ProjectionScope, StartPolicy.standard, false)
}
