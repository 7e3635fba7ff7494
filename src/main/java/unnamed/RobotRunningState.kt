package unnamed

/** Whether the robot is trading. */
enum class RobotRunningState { Trading, TradingStopped }
