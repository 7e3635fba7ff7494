package unnamed

/** The profit and loss limit screen variant. */
enum class ProfitLossLimitType { Default, NewProfitLossLimit }
