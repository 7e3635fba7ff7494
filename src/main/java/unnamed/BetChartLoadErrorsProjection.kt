/*
 * Turns the holder's errorsCount flow, through FlowTransform, into a Boolean state shared in this
 * projection's scope, starting at false.
 */
package unnamed

class BetChartLoadErrorsProjection(
    errorsCountParameterHolder: ErrorsCountParameterHolder
) : BaseProjection(createScopeContext("BetChartHasLoadErrorsProjectionImpl")) {

    val errorsCount: StateSource<Boolean> = FlowTransform(errorsCountParameterHolder.errorsCount, 2)
        .stateIn(
            scope,
            SharingStrategies.defaultStrategy,
            false
        )

}
