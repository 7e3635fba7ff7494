package unnamed

/** The candle timeframe of the robot's chart. */
enum class Timeframe { ONE_MINUTE, FIVE_MINUTES, FIFTEEN_MINUTES }
