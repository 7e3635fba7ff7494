/*
 * Action carrying one RobotStrategy; it is compared, hashed and printed by that strategy alone, so
 * instances with equal strategies are interchangeable.
 */
package unnamed

class ShowStrategyDetails(
    val strategy: RobotStrategy,
) : ShowStrategyAction {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowStrategyDetails) return false

        if (strategy != other.strategy) return false

        return true
    }

    override fun hashCode(): Int {
        return strategy.hashCode()
    }

    override fun toString(): String {
        return "ShowStrategyDetails(strategy=$strategy)"
    }
}
