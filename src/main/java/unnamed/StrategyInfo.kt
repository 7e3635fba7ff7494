/*
 * Carries a strategy name as an InfoBase tagged "StrategyInfo".
 */
package unnamed

data class StrategyInfo(
  val strategyName: String
): InfoBase("StrategyInfo", true, true)
