/*
 * Data class wrapping a nullable RobotStrategy, with value-based equality and copy.
 */
package unnamed

data class StrategyInfoState(val strategy: RobotStrategy?)
