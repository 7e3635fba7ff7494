package unnamed

/** A page of a story. */
enum class StoryPageType { TradingWithSignals1, TradingWithSignals2, TradingWithSignals3, TradingRealAccount1, TradingRealAccount2, InstantSupport1 }
