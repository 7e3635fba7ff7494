/*
 * Emits or seeds the trade amount for the given account, but only while enabled is true. A stored
 * amount is clamped into the account's limits and emitted along with them. If no amount is stored
 * but settings are present, one is derived, clamped and saved through store.robotLocalRepository,
 * and nothing is emitted. In every other case the call does nothing.
 */
package unnamed

internal class AmountLimitCoroutine(
    val store: TradeAmountUseCase
) : suspend (Gt0<Result<AmountState>>, Map<String, Long>, TradingAccount, AmountSettings?, Boolean) -> Unit {
    override suspend fun invoke(
        u1: Gt0<Result<AmountState>>,
        amounts: Map<String, Long>,
        account: TradingAccount,
        settings: AmountSettings?,
        enabled: Boolean
    ) {
        if (!enabled) {
            return
        }

        val X = amounts[account.id]
        val info = account.info

        when {
           X != null -> {
               val limits = info.limits
               val c = limits.min
               val d = limits.max

               // Clamped into [min, max]: with min 1 and max 1000, a stored 5000 becomes 1000 and
               // a stored 0 becomes 1.
               val amount = X.coerceIn(c, d)
               val result = AmountState(
                   amount,
                   AmountLimits(
                       c,
                       d,
                       limits.step,
                       limits.currency
                   )
               )
                u1.emit(Result.success(result))
            }

            settings != null -> {
                val map = amounts.toMutableMap()

                val key = account.id
                val currentValue = map[key]

                // no amount stored for this account yet: derive one from the settings
                if (currentValue == null) {
                    val limits = info.limits
                    // Preset factor times the minimum, clamped the same way; factor 3 with min 10
                    // and max 20 gives 30, which is stored as 20.
                    map[key] = (settings.preset.factor * limits.min)
                        .coerceIn(
                            limits.min,
                            limits.max
                        )
                }

                store.robotLocalRepository.saveAmounts(map)
            }
        }
    }
}
