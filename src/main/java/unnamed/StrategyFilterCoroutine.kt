/*
 * Rebuilds a strategy tab list, copying each strategy with its matching recommended balance and
 * updated selection, selector and lock flags.
 */
package unnamed

class StrategyFilterCoroutine(
    private val forceAll: Boolean,
    private val strategyList: Tabs,
    private val selectedType: TradingStrategy,
    private val selections: List<RecommendedBalance>?
) {

    fun run(): Tabs {
        val newStrategies = strategyList.strategies
            .mapIndexed { index, strategy ->
                val selection = selections?.getOrNull(index)
                RobotStrategy(
                    type = strategy.type,
                    recommendedBalance = selection,
                    hasSelector = if (forceAll) true else strategy.hasSelector,
                    hasLock = if (forceAll) false else strategy.hasLock,
                    isSelected = selectedType == strategy.type
                )
            }
        return Tabs(newStrategies)
    }
}
