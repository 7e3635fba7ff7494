/*
 * Turns profit and loss limit input for the selected account into saved limit amounts and exposes
 * a flag that says whether the limit is enabled. Raw input goes through formatInput, which clamps
 * it, turns it into a percentage of the account value and passes the result to
 * emitFormattedAmount, which clamps it again and saves it. Both steps emit into replaying shared
 * flows that feed loginState, so each entry makes the enabled flag be computed again.
 */
package unnamed

import kotlin.math.ceil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Holds the profit and loss limit inputs of the selected account.
 */
class PriceLimitViewModel(
    private val profitLossLimitRepository: UserSettings,
    private val selectedAccountUseCase: SelectedAccountUseCase,
    robotUserUseCase: RobotUserUseCase,
    loginStateUseCase: RobotEventSource,
    private val limitMapper: CurrencyAmounts
) : ViewModelBase(), PriceLimitContract {

    /**
     * These two sources supply the lower and upper bounds that formatInput clamps a parsed amount
     * to.
     */
    private val usdLimitAmount: AccountFlowSource = AccountFlowSource(wrapAsFlow(selectedAccountUseCase), 0)
    private val eurLimitAmount: AccountFlowSource = AccountFlowSource(wrapAsFlow(selectedAccountUseCase), 1)
    /**
     * Replay of 1 lets a collector that starts late still receive the last input and so trigger
     * loginState.
     */
    private val showCurrencyInfo =
        MutableSharedFlow<String>(replay = 1)

    private val displayAccount = MutableSharedFlow<String>(replay = 1)

    /**
     * combine emits only after all five sources have emitted at least once. The last two values
     * are ignored; they serve only to trigger a new evaluation.
     */
    val loginState = combine(
        (profitLossLimitRepository as UserSettingsImpl).limitState,
        wrapAsFlow(selectedAccountUseCase),
        (robotUserUseCase as RobotUserUseCaseImpl).userFlow.toBuffered().map { it.isDemo },
        (loginStateUseCase as RobotEventSourceImpl).tokenState,
        // Initial account value followed by the entered inputs.
        merge(
            AccountFlowSource(wrapAsFlow(selectedAccountUseCase), 2).distinctUntilChanged(),
            showCurrencyInfo,
            displayAccount
        )
    ) { limitState, account, isDemo, _, _ ->
        evaluateLimit(limitState, account, isDemo)
    }

    /**
     * If the input is blank, the lower bound is used as the amount. The formatted percentage is
     * saved before the raw text is emitted.
     */
    suspend fun formatInput(raw: String) {
        val minDollars = usdLimitAmount.first()
        val maxDollars = eurLimitAmount.first()

        if (raw.isBlank()) {
            emitFormattedAmount(limitMapper.formatAmount(computeRatioPercent(minDollars)))
        } else {
            val amountReal = limitMapper.parseAmount(raw.parseDecimal()).coerceIn(minDollars, maxDollars)
            val formattedAmount = limitMapper.formatAmount(computeRatioPercent(amountReal))

            emitFormattedAmount(formattedAmount)
        }
        showCurrencyInfo.emit(raw)
    }

    suspend fun emitFormattedAmount(input: String) {
        if (input.isBlank()) {
            // Blank input saves CENTS_PER_UNIT; any other value is clamped to between 1 and 100
            // times CENTS_PER_UNIT before it is saved.
            saveLimit(CurrencyAmounts.CENTS_PER_UNIT)
        } else {
            val amountReal =
                limitMapper.parseAmount(input.parseDecimal()).coerceIn(CurrencyAmounts.CENTS_PER_UNIT, CurrencyAmounts.CENTS_PER_UNIT * 100)
            saveLimit(amountReal)
        }
        displayAccount.emit(input)
    }

    /**
     * Commas become dots and every character except digits and dots is dropped, so "1 234,5"
     * becomes "1234.5" before normalizeDecimal runs.
     */
    fun String.parseDecimal(): String {
        return this.replace(',', '.')
            .filter { it.isDigit() || it == '.' }
            .normalizeDecimal()
    }

    suspend fun computeRatioPercent(minAmount: Long): Long {
        val limitRcd = wrapAsFlow(selectedAccountUseCase).first()

        // A zero account value returns 100 times CENTS_PER_UNIT, which avoids dividing by zero.
        // Otherwise, 250 against an account value of 1000.0 gives 25, and toLong cuts off any
        // fraction.
        return if (limitRcd.amountValue == 0.0) {
            100L * CurrencyAmounts.CENTS_PER_UNIT
        } else {
            (minAmount * 100 / limitRcd.amountValue).toLong()
        }
    }

    // Amount that the given percentage of the account value makes, rounded up.
    private suspend fun percentToAmount(percent: Long): Long {
        val account = wrapAsFlow(selectedAccountUseCase).first()
        // For example, 15 percent of 99.0 is 14.85, which rounds up to 15.
        return ceil(account.amountValue * percent / 100).toLong()
    }

    /**
     * Outside demo mode, or once the limit is initialized, the stored enabled flag is returned. In
     * demo mode before initialization, an update request is sent and the limit counts as disabled.
     */
    private suspend fun evaluateLimit(
        limitState: LimitState,
        accountRecord: Account2,
        isDemoMode: Boolean,
    ): Boolean =
        if (limitState.isInitialized || !isDemoMode) {
            limitState.isEnabled
        } else {
            (profitLossLimitRepository as UserSettingsImpl).updateLossLimit(
                LimitRequestState(
                    accountRecord = accountRecord,
                    isDemo = isDemoMode
                )
            )
            false
        }

    suspend fun saveLimit(amount: Long? = null, replica: Boolean? = null) {
        // Each save reads the current selected account, so the request goes to the account
        // selected at that moment; a null amount or replica is sent as null.
        val first = wrapAsFlow(selectedAccountUseCase).first()
        (profitLossLimitRepository as UserSettingsImpl).updateLossLimit(LimitSaveRequest(first.accountId, amount, replica))
    }
}
