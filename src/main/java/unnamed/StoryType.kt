package unnamed

/** A story of the stories viewer. */
enum class StoryType { TradingWithSignals, TradingRealAccount, InstantSupport }
