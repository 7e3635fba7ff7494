package unnamed

/** An account's balance in units (12.5, not cents) with its currency; built as Money by the account mapping. */
data class Amount(
    val value: Double,
    val currency: AmountCurrency,
)
