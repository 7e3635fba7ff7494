package unnamed

/** A parameter of the robot's settings. */
enum class RobotParameters { InitialAmount, Duration, TradingAsset, Indicator, Strategy, ProfitLimit, ProfitLimitNew, LossLimit }
