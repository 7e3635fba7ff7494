/*
 * Describes a trading strategy with its optional recommended balance and three selection flags.
 */
package unnamed

data class RobotStrategy(
    val type: TradingStrategy,
    val recommendedBalance: RecommendedBalance?,
    val hasSelector: Boolean,
    val hasLock: Boolean,
    val isSelected: Boolean,
)
