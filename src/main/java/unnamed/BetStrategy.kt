package unnamed

/** The strategy of a bet. */
enum class BetStrategy { Optimal, Conservative, Aggressive, FixedAmount }
