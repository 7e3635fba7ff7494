/*
 * Exposes the trading flag as a StateFlow, which always holds a current value.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The robot's trading; robotTradingEnabled is true while the robot trades. */
interface RobotTradingUseCase {
    val robotTradingEnabled: StateFlow<Boolean>
}
