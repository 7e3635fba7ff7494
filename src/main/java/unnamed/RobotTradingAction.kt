package unnamed

/** An action of the robot trading screen. */
interface RobotTradingAction
