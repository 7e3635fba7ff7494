/*
 * Holds an optional strategy and indicator as one robot selection, with equality, hashing and text
 * all built from those two fields.
 */
package unnamed

data class ByRobotParams(
    val strategy: TradingStrategy?,
    val indicator: IndicatorType?,
) : RobotSelection {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByRobotParams) return false

        if (strategy != other.strategy) return false
        if (indicator != other.indicator) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a selection with both fields null has hash 0.
        var result = strategy?.hashCode() ?: 0
        result = 31 * result + (indicator?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        strategy.let { strategy ->
            indicator.let { indicator ->
                "ByRobot(strategy=$strategy, indicator=$indicator)"
            }
        }
}
