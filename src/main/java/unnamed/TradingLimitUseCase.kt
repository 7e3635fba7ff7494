/*
 * Supplies profit and loss limit values to StateHolder and picks the source by an A/B variant read
 * anew on every call. Under NewProfitLossLimit, profit comes from experimentProfitLimitUseCase and
 * loss from lossLimitUseCase, with amounts held in cents. Otherwise profit comes from
 * profitLimitUseCase and the loss getters return null. Each getter takes the first value emitted
 * by limitUpdates on the chosen flow.
 */
package unnamed

import kotlinx.coroutines.flow.first

class TradingLimitUseCase(
    loginState: RobotEventSource,
    uuidGeneratorUseCase: UuidGeneratorUseCase,
    tradingWebSocketUseCase: RobotLocalCache,
    val profitLimitUseCase: ProfitLimitUseCase,
    selectedAccountUseCase: SelectedAccountUseCase,
    selectedAssetUseCase: SelectedAssetUseCase,
    amountUseCase: AmountUseCase,
    awaitPrefsValuesUseCase: ClockProvider,
    durationLocalRepository: PaymentGateway,
    robotLocalRepository: ApiClient,
    dealsLocalRepository: ReasonMapper,
    robotUserUseCase: RobotUserUseCase,
    analyticsUseCase: TradeEventHandler,
    isShowUseCase: AccountRepository,
    val lossLimitExperimentUseCase: ExperimentProfitLossLimitUseCase,
   val experimentProfitLimitUseCase: ExperimentProfitLimitUseCase,
    val lossLimitUseCase: LossLimitUseCase,
    val limitMapper: CurrencyAmounts,

): StateHolder(
    loginState,
    uuidGeneratorUseCase,
    tradingWebSocketUseCase,
    profitLimitUseCase,
    selectedAccountUseCase,
    selectedAssetUseCase,
    amountUseCase,
    awaitPrefsValuesUseCase,
    durationLocalRepository,
    robotLocalRepository,
    dealsLocalRepository,
    robotUserUseCase,
    analyticsUseCase,
    isShowUseCase
) {
   override suspend fun getProfitLimitAmount(): Double {
        // getOrNull turns a failed variant lookup into null, which lands in the else branch, so a
        // failure falls back to profitLimitUseCase.
        return when (lossLimitExperimentUseCase.getVariant().getOrNull()) {
            ExperimentVariant.NewProfitLossLimit -> {
                // Convert from cents to whole units
                val state = limitUpdates(experimentProfitLimitUseCase.profitFlow).first()
                val amountCents = state.amount
                // Example: an amount of 3 × CENTS_PER_UNIT yields 3.0, and amounts that are not
                // multiples give fractions.
                amountCents.toDouble() / CurrencyAmounts.CENTS_PER_UNIT.toDouble()
            }
            else -> limitUpdates(profitLimitUseCase.limitFlow).first().amount.toDouble()
        }
    }
    override suspend fun isProfitLimitActive(): Boolean {
        return when (lossLimitExperimentUseCase.getVariant().getOrNull()) {
            ExperimentVariant.NewProfitLossLimit ->
                limitUpdates(experimentProfitLimitUseCase.profitFlow).first().isActive
            else ->
                limitUpdates(profitLimitUseCase.limitFlow).first().isActive
        }
    }

    override suspend fun getAppVersionLabel(): String {
        return when (lossLimitExperimentUseCase.getVariant().getOrNull()) {
            ExperimentVariant.NewProfitLossLimit -> "v1.1.0"
            else -> "v1.0.0"
        }
    }

    /**
     * Returns the scaled limit value based on the A/B experiment variant.
     * If NewProfitLossLimit experiment is active, multiply by CENTS_PER_UNIT (convert to cents).
     * Otherwise, return the value unchanged.
     */
    override suspend fun toScaledLimit(value: Double): Long {
        val scaledValue = if (lossLimitExperimentUseCase.getVariant().getOrNull() == ExperimentVariant.NewProfitLossLimit) {
            value * CurrencyAmounts.CENTS_PER_UNIT.toDouble()
        } else {
            value
        }
        // toLong drops any fraction toward zero: 2.9 in the older variant gives 2, and under the
        // experiment any part below one cent is lost.
        return scaledValue.toLong()
    }

    /**
     * Returns the current loss limit amount converted from cents and negated.
     * Returns null if experiment is not active.
     */
    override suspend fun getLossLimitAmount(): Double? {
        val variant = lossLimitExperimentUseCase.getVariant().getOrNull()
        // Any variant other than NewProfitLossLimit, including a failed lookup, means there is no
        // loss limit.
        if (variant != ExperimentVariant.NewProfitLossLimit) {
            return null
        }

        val lossLimitStateValue  = limitUpdates(lossLimitUseCase.uiState).first()
        val amountCents = lossLimitStateValue.amount

        // Convert from cents and negate
        return -(amountCents.toDouble() / CurrencyAmounts.CENTS_PER_UNIT.toDouble())
    }

    /**
     * Returns whether the loss limit is active.
     * Returns null if experiment is not active.
     */
    override suspend fun isLossLimitActive(): Boolean? {
        val variant = lossLimitExperimentUseCase.getVariant().getOrNull()
        return if (variant == ExperimentVariant.NewProfitLossLimit) {
            limitUpdates(lossLimitUseCase.uiState).first().isActive
        } else {
            null
        }
    }
}
