package unnamed

/** Whether the trading robot is on. */
enum class TradingRobotStatus { ON, OFF }
