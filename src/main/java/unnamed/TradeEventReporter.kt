/*
 * Records analytics events for one trading run and its follow-ups. startTrade gathers the account,
 * user and settings data and reports the start event, with a demo marker when needed and a copy
 * under the TOTAL type. It then keeps the original event in pendingEvent. onTradeStateChanged
 * picks a follow-up event by the state's type and builds it from the kept parameters and a fresh
 * balance from loadAssetPair, then clears pendingEvent. If startTrade has not run since the last
 * clear, state changes report nothing, apart from the balance lookups.
 */
package unnamed

import com.multiplatform.core.analytics.api.EventsUseCase

/**
 * Reports trade-related analytics events.
 *
 * Keeps the last trade start event and reports follow-up events for it when the trade state changes.
 */
class TradeEventReporter(
    private val eventsUseCase: EventsUseCase,
    private val robotUserUseCase: RobotUserUseCase,
    private val convertCurrencyUseCaseBase: ConvertCurrencyUseCaseBase,
    private val selectedAccountUseCase: SelectedAccountUseCase
) : TradeEventHandler {

    /**
     * Shared by startTrade, which sets it, and the state handlers, which read and clear it. It
     * keeps the DEMO or REAL event built by startTrade, not the TOTAL copy.
     */
    private var pendingEvent: TradeEvent? = null

    /**
     * Returns the raw balance and its USD conversion for the current user's account with this id.
     * Returns null when no account matches, and callers then stop early.
     */
    private suspend fun loadAssetPair(accountId: String?): Pair<Double?, Double?>? {
        val user = robotUserUseCase.currentUser()

        val accountBalance = user.accounts.find { it.accountId == accountId }
            ?: return null

        val balanceUsd = balanceUsd(
            convertCurrencyUseCase = convertCurrencyUseCaseBase,
            currencyFromServer = accountBalance.amount.currency.code,
            accountBalance = accountBalance.amount.value
        )

        return accountBalance.amount.value to balanceUsd
    }

    suspend fun onTradeStateChanged(update: TradeStateUpdate) {
        // A missing account leaves the pending event in place; every other outcome clears it.
        when (val state = update.state) {
            is AssetModel -> {
                // Reports a PriceEvent that puts the current balance, raw and USD, beside the
                // start values from the pending event.
                val (balance, balanceUsd) = loadAssetPair(state.accountUid) ?: return

                val event = pendingEvent
                if (event != null) {
                    val params = event.eventParams
                    eventsUseCase.track(
                        PriceEvent(
                            balance,
                            balanceUsd,
                            params.startBalance,
                            params.startBalanceUsd,
                            params.currency,
                            params.type
                        )
                    )
                }
            }

            is ProfileModel -> {
                // finishBuyTrade clears pendingEvent itself, and the shared clear below runs again
                // afterwards.
                val (balance, balanceUsd) = loadAssetPair(state.tradingAccountUid) ?: return

                finishBuyTrade(balance, balanceUsd)
            }

            is ClearModel -> {
                // Needs no balance, so a missing account cannot cut this branch short. The whole
                // set of start parameters is reported once more as a clear event.
                val event = pendingEvent
                if (event != null) {
                    val params = event.eventParams
                    eventsUseCase.track(
                        TradeClearEvent(
                            params.type,
                            params.assetSelection,
                            params.tradingStrategy,
                            params.tradingAsset,
                            params.technicalIndicator,
                            params.testAmount,
                            params.currency,
                            params.expirationDuration,
                            params.startBalance,
                            params.startBalanceUsd,
                            params.lossLimit,
                            params.profitFilter,
                            params.profitFilterSum,
                            params.lastSavedDetectOnNotes,
                            params.startDealId,
                            params.lossLimitThreshold
                        )
                    )
                }
            }

            is LossLimit -> {
                val (balance, balanceUsd) = loadAssetPair(state.accountId) ?: return

                val params = pendingEvent?.eventParams
                val startBalance = params?.startBalance
                val startBalanceUsd = params?.startBalanceUsd
                // Reports only when the current and start balances are all known, both raw and in
                // USD. Otherwise the branch sends nothing but still falls through to the clear.
                if (balance != null && balanceUsd != null && params != null &&
                    startBalance != null && startBalanceUsd != null
                ) {
                    // The difference is sent as text. For example, a balance of 120.5 against a
                    // start of 100.0 gives "20.5".
                    val sumWithoutFeeDiff = (balance - startBalance).toString()
                    val sumWithoutFeeDiffUsd = (balanceUsd - startBalanceUsd).toString()

                    eventsUseCase.track(
                        LossLimit2(
                            params.lossLimitThreshold,
                            balance,
                            balanceUsd,
                            startBalance,
                            startBalanceUsd,
                            params.currency,
                            sumWithoutFeeDiff,
                            sumWithoutFeeDiffUsd,
                            params.startDealId
                        )
                    )
                }
            }

            else -> Unit
        }

        // Runs after every state type, including unmatched ones, so each start event gets at most
        // one follow-up report.
        pendingEvent = null
    }

    private suspend fun finishBuyTrade(balance: Double?, balanceUsd: Double?) {
        val event = pendingEvent ?: return
        val params = event.eventParams

        // The kept type decides between a buy-style event (DEMO, REAL) and a sell-style event
        // (TOTAL).
        when (params.type) {
            TradeMode.DEMO, TradeMode.REAL -> {
                // Here a null balance counts as 0.0 in the differences. For example, a null
                // balance against a start of 100.0 gives "-100.0".
                eventsUseCase.track(
                    TradeEventBuy(
                        balance,
                        balanceUsd,
                        params.startBalance,
                        params.startBalanceUsd,
                        params.currency,
                        ((balance ?: 0.0) - (params.startBalance ?: 0.0)).toString(),
                        ((balanceUsd ?: 0.0) - (params.startBalanceUsd ?: 0.0)).toString()
                    )
                )
            }

            TradeMode.TOTAL -> {
                eventsUseCase.track(
                    TradeEventSell(
                        balance,
                        balanceUsd,
                        params.startBalance,
                        params.startBalanceUsd,
                        params.currency,
                        ((balance ?: 0.0) - (params.startBalance ?: 0.0)).toString(),
                        ((balanceUsd ?: 0.0) - (params.startBalanceUsd ?: 0.0)).toString()
                    )
                )
            }
        }

        pendingEvent = null
    }

    suspend fun startTrade(
        isBestPair: Boolean,
        activatedProfitFilter: Boolean,
        accountType: AccountType,
        tradingStrategy: TradingStrategy,
        chosenAsset: String,
        lastSelectedIndicator: Indicator,
        currentSumUSD: Long,
        lastSelectedExpirationDuration: ExpirationDuration,
        lastKnownProfitFilterSum: Double,
        lastKnownDeal: DealInfo,
        lossLimit: Boolean?,
        lossLimitThreshold: Double?
    ) {
        // When isBestPair is true the selection is reported as BestPair, otherwise as Manual.
        val betSelection = if (isBestPair) AssetSelection.BestPair else AssetSelection.Manual

        // Takes the first value the selected-account source gives, so the start balance comes from
        // that snapshot.
        val selectedAccount = selectedAccountUseCase.invoke().firstValue()

        val user = robotUserUseCase.currentUser()

        // A user who is not activated is reported as NotActivated even when the filter toggle is
        // on. The toggle only matters for activated users.
        val profitFilterState = when {
            !user.isActivated -> ProfitFilter.NotActivated
            activatedProfitFilter -> ProfitFilter.On
            else -> ProfitFilter.Off
        }
        val balanceUsd = balanceUsd(
            convertCurrencyUseCase = convertCurrencyUseCaseBase,
            currencyFromServer = selectedAccount.amount.currency.code,
            accountBalance = selectedAccount.amount.value
        )
        val mode = when (accountType) {
            AccountType.DEMO -> TradeMode.DEMO
            AccountType.REAL -> TradeMode.REAL
        }

        val currency = selectedAccount.amount.currency.name
        val indicatorName = lastSelectedIndicator.name
        // Whole seconds, truncated. A 90-second expiry gives 90.
        val expirationDurationSeconds = lastSelectedExpirationDuration.duration.inWholeSeconds.toInt()

        val tradeEventParams = TradeEventParams(
            type = mode,
            assetSelection = betSelection,
            tradingStrategy = tradingStrategy.name,
            tradingAsset = chosenAsset,
            technicalIndicator = indicatorName,
            startAmount = currentSumUSD,
            currency = currency,
            playTime = expirationDurationSeconds,
            startBalance = selectedAccount.amount.value,
            startBalanceUsd = balanceUsd,
            lossLimit = lossLimit,
            profitFilter = profitFilterState,
            profitFilterSum = lastKnownProfitFilterSum,
            oneclickDeals = false,
            startDealId = lastKnownDeal.id,
            lossLimitSum = lossLimitThreshold
        )
        val tradeEvent = TradeEvent(tradeEventParams)

        // The events go out in a fixed order: the typed start event, then the demo marker for demo
        // accounts, then the TOTAL copy.
        eventsUseCase.track(tradeEvent)

        if (accountType == AccountType.DEMO) {
            eventsUseCase.track(DemoTradeEvent)
        }

        // The same start event is reported once more under the combined TOTAL type.
        eventsUseCase.track(
            TradeEvent(tradeEventParams.copy(type = TradeMode.TOTAL))
        )

        // Stored only after all start events are tracked, so a later state change follows up on
        // this run.
        pendingEvent = tradeEvent
    }

}
