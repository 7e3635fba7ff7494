/*
 * Holds one robot strategy that may be null, and equality compares it.
 */
package unnamed

data class RobotStrategyState(
    val strategy: RobotStrategy?
)
