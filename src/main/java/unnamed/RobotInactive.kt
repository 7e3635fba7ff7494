/*
 * A robot state that carries the reason the robot stopped.
 */
package unnamed

data class RobotInactive(
        val stopReason: StopReason
): RobotState()
