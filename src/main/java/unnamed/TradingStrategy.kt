/*
 * Four bet-sizing strategies; StrategyType is another name for this same enum.
 */
package unnamed

/** How a robot sizes its bets. */
enum class TradingStrategy { Optimal, Conservative, Aggressive, FixedAmount }
typealias StrategyType = TradingStrategy
