package unnamed

/** The balance a strategy recommends, shown as "value sign". */
data class RecommendedBalance(val value: Double, val currencySign: String)
